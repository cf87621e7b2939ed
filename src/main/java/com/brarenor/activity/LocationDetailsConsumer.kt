/*
 * Handles a place-details response for a chosen suggestion. When the response passes the
 * activity's check and has a geometry location, it does five things: it stores the coordinates on
 * the activity, closes the popup and keyboard, records the place through saveNote, clears isFirst
 * and zooms the map to level 16 on that point. On every path, it then schedules a popup dismissal
 * 100 ms later on the main looper, hides progress and resets isClickLocation.
 */
package com.brarenor.activity

import android.os.Handler
import android.os.Looper
import com.brarenor.model.PlaceDetailResponse
import com.brarenor.utils.Utils
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import io.reactivex.functions.Consumer
import retrofit2.adapter.rxjava2.Result

class LocationDetailsConsumer(
    val activity: SelectOrderLocationActivity,
    private val placeId: String,
    private val description: String,
    private val title: String,
) : Consumer<Result<PlaceDetailResponse>> {
    override fun accept(result: Result<PlaceDetailResponse>) {
        if (activity.checkResponse(result, false, false)) {
            // Every level from body down to location may be null, so the !! calls below depend on
            // this whole chain having passed.
            if (result.response()?.body() != null &&
                result.response()!!.body()!!.result?.result != null &&
                result.response()!!.body()!!.result!!.result!!.geometry != null &&
                result.response()!!.body()!!.result!!.result!!.geometry!!.location != null
            ) {
                activity.edtLocation.setText("")
                val location = result.response()!!.body()!!.result!!.result!!.geometry!!.location!!
                activity.lat = location.lat
                activity.lng = location.lng

                // The popup and keyboard are hidden only when a popup exists, and the delayed
                // runnable below dismisses it again.
                if (activity.popupWindow != null) {
                    activity.popupWindow!!.dismiss()
                    Utils.hideSoftKeyBoard(activity, activity.edtLocation)
                }
                // placeId, description and title come from the constructor, so the history entry
                // matches the suggestion this consumer was built for.
                activity.saveNote(placeId, description, title)
                activity.isFirst = false
                if (activity.mMap != null) {
                    activity.mMap!!.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                activity.lat!!,
                                activity.lng!!
                            ), 16f
                        )
                    )
                }
            }
        }
        // Close the suggestion popup once the current event has been handled
        Handler(Looper.getMainLooper()).postDelayed(LocationDetailsDismissRunnable(this), 100)
        // These resets run after a failed check as well as after success, so progress is cleared
        // whatever the response was.
        activity.showProgress(false)
        activity.isClickLocation = false
    }

}
