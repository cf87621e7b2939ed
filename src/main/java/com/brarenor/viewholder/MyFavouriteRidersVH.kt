/*
 * Shows one favourite rider from a UserResponse in a list row: full name, vehicle type, rounded
 * photo and online status. The constructor finds the child views and attaches the shared click
 * listener once. onBindView then refills them for each position and tags the details area with the
 * bound model, so that listener can tell which rider was tapped.
 */
package com.brarenor.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.brarenor.R
import com.brarenor.model.UserResponse
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.Utils

class MyFavouriteRidersVH(itemView: View, listener: View.OnClickListener) : ViewHolder(itemView) {

    private var tvName: TextView? = null
    private var tvVehicleType: TextView? = null
    private var imgUser: ImageView? = null
    private var tvRiderStatus: TextView? = null
    private var ivRiderStatus: ImageView? = null
    private var rlRiderDetails: RelativeLayout? = null


    init {
        tvName = itemView.findViewById(R.id.tvName) as TextView
        tvVehicleType = itemView.findViewById(R.id.tvVehicleType) as TextView
        imgUser = itemView.findViewById(R.id.imgUser) as ImageView
        tvRiderStatus = itemView.findViewById(R.id.tvRiderStatus) as TextView
        ivRiderStatus = itemView.findViewById(R.id.ivRiderStatus) as ImageView
        rlRiderDetails = itemView.findViewById<RelativeLayout>(R.id.rlRiderDetails)
        // One listener serves every row, so it has to read the rider from this view's tag, which
        // onBindView sets.
        rlRiderDetails!!.setOnClickListener(listener)
    }

    /**
     * Fallback branches write blank text or the placeholder image so that a recycled row does not
     * keep the previous rider's name, vehicle type or photo.
     */
    override fun onBindView(viewModel: Any?, pos: Int) {
        val userResponse = viewModel as UserResponse?
        rlRiderDetails!!.tag = viewModel

        if (userResponse != null) {
            tvName!!.text = Utils.getFullName(userResponse)
        } else {
            tvName!!.text = ""
        }
        // A null vehicle_type, a null name or an empty name all end with blank text.
        if (userResponse?.vehicle_type != null) {
            if (userResponse?.vehicle_type?.name != null) {
                if (!TextUtils.isEmpty(userResponse?.vehicle_type?.name)) {
                    tvVehicleType!!.text = userResponse?.vehicle_type?.name
                } else {
                    tvVehicleType!!.text = ""
                }
            } else {
                tvVehicleType!!.text = ""
            }
        } else {
            tvVehicleType!!.text = ""
        }


        // A non-empty image URL is loaded rounded with placeholder_100 shown meanwhile, while a
        // null or empty one sets that placeholder directly.
        if (userResponse?.image != null) {
            if (!TextUtils.isEmpty(userResponse?.image)) {
                ImageSetter.loadRoundedImage(
                    itemView.context,
                    userResponse?.image,
                    R.mipmap.placeholder_100,
                    imgUser!!
                )
            } else {
                imgUser!!.setImageResource(R.mipmap.placeholder_100)
            }
        } else {
            imgUser!!.setImageResource(R.mipmap.placeholder_100)
        }


        if (userResponse?.is_online != null) {
            if (!TextUtils.isEmpty(userResponse.is_online)) {
                // Starts false so that a parse failure leaves the rider shown as offline.
                var isOnline = false
                try {
                    // String.toBoolean is true only for "true" in any letter case, so values such
                    // as "1" or "yes" show the rider as offline.
                    isOnline = userResponse.is_online?.toBoolean()!!
                } catch (e: Exception) {
                }

                if (isOnline) {
                    ivRiderStatus!!.setImageResource(R.drawable.online_circle)
                    tvRiderStatus!!.text = itemView.context.getString(R.string.online)
                } else {
                    ivRiderStatus!!.setImageResource(R.drawable.offline_circle)
                    tvRiderStatus!!.text = itemView.context.getString(R.string.offline)
                }
            } else {
                tvRiderStatus!!.text = ""
            }
        } else {
            tvRiderStatus!!.text = ""
        }
    }
}
