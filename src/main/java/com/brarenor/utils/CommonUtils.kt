/*
 * Groups helpers that report promotion impressions and ad clicks to the server, classify orders by
 * shop type, and locate image files on device storage. Both network helpers check connectivity
 * first, run the request on the io scheduler, handle the result on the main thread and pass it to
 * the activity's checkResponse; when offline they show a toast instead. The order helpers compare
 * order_shop_type with the string form of a HomeCategoryType value. The storage helpers pick a
 * directory by platform level and read a file path back from a content Uri through MediaStore.
 */
package com.brarenor.utils

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log

import com.brarenor.R
import com.brarenor.activity.BaseActivity
import com.brarenor.activity.FreeDeliveryActivity
import com.brarenor.activity.WebActivity
import com.brarenor.fragment.HomeNewFragment
import com.brarenor.model.Ads
import com.brarenor.model.BaseResponse
import com.brarenor.model.Order
import com.brarenor.model.Promotion

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException

import retrofit2.adapter.rxjava2.Result

object CommonUtils {

    fun callImpressionAPI(activity: BaseActivity, promotion: Promotion) {
        if (Utils.isOnline(activity)) {
            MyApplication.apiService!!.merchantCampaignImpression(promotion.uuid!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ basicResponseRetrofitResponse ->
                        if (activity.checkResponse(basicResponseRetrofitResponse, false, false)) {
                            // Set only when checkResponse accepts the result, so a failed call
                            // leaves the flag as it was.
                            HomeNewFragment.isImpressionDone = true
                            val response = basicResponseRetrofitResponse!!.response()
                            if (response!!.body() != null) {
                                Log.d("Impression", "Success")
                            }
                        }
                    }
                    ) { throwable -> activity.checkResponse(Result.error<BaseResponse>(throwable), true, false) }
        } else {
            Utils.showToast(activity, activity.getString(R.string.plz_check_your_internet_connection), true)
        }
    }

    fun callAdsClickAPI(activity: BaseActivity, ads: Ads) {
        if (Utils.isOnline(activity)) {
            MyApplication.apiService!!.adsClick(ads.uuid!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ basicResponseRetrofitResponse ->
                        if (activity.checkResponse(basicResponseRetrofitResponse, false, false)) {
                            val response = basicResponseRetrofitResponse!!.response()
                            if (response!!.body() != null) {
                                // Navigation waits for the server to accept the click. A URL-type
                                // ad with a non-empty url opens WebActivity and returns early.
                                // Every other case, including a URL type without a url, falls
                                // through to FreeDeliveryActivity for the ad's merchant.
                                if (ads.type != null && !ads.type!!.isEmpty() && ads.type == Enums.HomePromotionType.URL.toString()) {
                                    if (ads.url != null && !ads.url!!.isEmpty()) {
                                        WebActivity.startActivity(activity, "", ads.url!!)
                                        return@subscribe
                                    }
                                }
                                FreeDeliveryActivity.startActivity(activity, 1, ads.merchantId)
                            }
                        }
                    }
                    ) { throwable -> activity.checkResponse(Result.error<BaseResponse>(throwable), true, false) }
        } else {
            Utils.showToast(activity, activity.getString(R.string.plz_check_your_internet_connection), true)
        }
    }

    fun isOrderFromAnywhere(order: Order?): Boolean {
        // A null order or a null or empty shop type gives false; otherwise the type must equal
        // ANY_STORE's string form exactly.
        return order != null && order.order_shop_type != null && !order.order_shop_type!!.isEmpty()
                && order.order_shop_type == Enums.HomeCategoryType.ANY_STORE.toString()
    }

    fun isParcel(order: Order?): Boolean {
        // Same rule as isOrderFromAnywhere, matched against PARCEL instead.
        return order != null && order.order_shop_type != null && !order.order_shop_type!!.isEmpty()
                && order.order_shop_type == Enums.HomeCategoryType.PARCEL.toString()
    }

    /**
     * :::::::::::::::::::::::: Custom Image/File Picker Util :::::::::::::::::::::::::::
     */
    fun getAppDirFile(context: Context, direName: String): File {
        val state = Environment.getExternalStorageState()
        var filesDir = MyApplication.instance!!.filesDir
        try {
            // From API 23 (M) the app-specific Pictures directory is used and direName is ignored.
            // Below that, direName goes under the external storage root when media is mounted,
            // else under internal filesDir. The File is returned without creating the directory.
            filesDir = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
            } else {
                if (Environment.MEDIA_MOUNTED == state) File(Environment.getExternalStorageDirectory().toString(), direName) else File(MyApplication.instance!!.filesDir, direName)
            }
        } catch (ex: IOException) {
            Log.d("TAG", "Could not create file: $ex")
        }
        return filesDir!!
    }

    fun getPath(uri: Uri): String {
        var res: String? = null
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = MyApplication.instance!!.contentResolver
                .query(uri, proj, null, null, null)
        // Only the first row is read; a null cursor, an empty result or a null DATA value all lead
        // to an empty string.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                res = cursor.getString(cursor.getColumnIndexOrThrow(proj[0]))
            }
            cursor.close()
        }
        return if (res == null) "" else res
    }
}
