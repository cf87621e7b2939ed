/*
 * Sets up the process-wide application object and the global state around it. When the process
 * starts, onCreate brings up the analytics, crash, deep-link, chat, social-login and push SDKs,
 * builds the shared ApiService and stores device values in the companion. The companion object is
 * mutable global state that any code can read or write, so its fields hold real values only after
 * onCreate has run. The class also counts started activities to detect foreground and background
 * switches, and offers static helpers for topic subscription and a local cart-update broadcast.
 */
package com.brarenor.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.database.CursorWindow
import android.os.Bundle
import android.provider.Settings
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication

import com.brarenor.R
import com.brarenor.model.HomeCategory
import com.brarenor.webservices.ApiService
import com.crashlytics.android.Crashlytics
import com.facebook.FacebookSdk
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatUser
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.twitter.sdk.android.core.DefaultLogger
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.uxcam.UXCam

import io.branch.referral.Branch
import io.fabric.sdk.android.Fabric

class MyApplication : MultiDexApplication(), Application.ActivityLifecycleCallbacks {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Classes in secondary dex files are available only after this install, so it has to run
        // before any of them load.
        MultiDex.install(base)
    }

    override fun onCreate() {
        Log.d(TAG, "onCreate")
        super.onCreate()
        // The companion's instance stays null until this point, so callers that reach it earlier
        // see null.
        instance = this
        isCancelSurveyClick = false
        deviceWidth = resources.displayMetrics.widthPixels // banner sizes (FoodListAdapter) are taken from it
        // On a device the SDKs' init providers have done these two before onCreate; a host that
        // starts no providers first (Robolectric) needs them here. Both return early when done.
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        FirebaseApp.initializeApp(this)
        // Facebook SDK
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The cursor window size is raised here, before any database cursor is opened.
        fix()
        Branch.enableLogging()
        Branch.getAutoInstance(this)
        Fabric.with(this, Crashlytics())
        UXCam.startWithKey("YOUR_UXCAM_APP_KEY")
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // This is the only place the shared client is built, so apiService stays null until
        // onCreate runs.
        apiService = ApiService.create()

        // setup my own config
        val config = TwitterConfig.Builder(this)
            .logger(DefaultLogger(Log.DEBUG))
            .twitterAuthConfig(
                TwitterAuthConfig(
                    resources.getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                    resources.getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)
                )
            )
            .debug(true)
            .build()

        Twitter.initialize(config)
        // From this call on, every activity start and stop reaches the counters below.
        registerActivityLifecycleCallbacks(this)
        // The token arrives asynchronously and only on success, so Prefs.deviceToken keeps its
        // earlier value until then and also if the request fails.
        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener { instanceIdResult ->
            val deviceToken = instanceIdResult.token

            Prefs.deviceToken = deviceToken
        }
        // The topic subscription happens only when a user is already stored.
        callSubscribeTo()
        /*Freshcaht Start*/
        val freshchatConfig = FreshchatConfig("YOUR_FRESHCHAT_APP_ID","YOUR_FRESHCHAT_APP_KEY")
        val freshchat=Freshchat.getInstance(this).setUserProperty("customerType","Customer")
        freshchat.init(freshchatConfig)
        val user=Prefs.userResponse
        // The chat profile is filled from the stored user only if one exists, and any exception
        // while copying is swallowed so startup continues.
        if(user!=null) {
            try {
                val freshchatUser:FreshchatUser = Freshchat.getInstance(this).setUserProperty("customerType", "Customer").user
                freshchatUser.firstName=user.first_name
                freshchatUser.lastName=user.last_name
                freshchatUser.email=user.email
                freshchatUser.setPhone(user.mobile_country_code,user.mobile)
                Freshchat.getInstance(this).setUserProperty("customerType","Customer").user = freshchatUser
            }catch (e:Exception){
            }
        }
        getDeviceID()
        /*Freshcaht End*/
    }
    /**
     * deviceUniqueId keeps its default empty string when the system returns a null or empty
     * ANDROID_ID or the lookup throws.
     */
    private fun getDeviceID() {
        try {
            val android_id: String? = Settings.Secure.getString(
                this.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (android_id != null && android_id.length != 0) {
                deviceUniqueId = android_id
            }
        } catch (e: Exception) {
        }
    }

    /**
     * The static field is set through reflection, which is why the receiver is null. For example,
     * 100 * 1024 * 1024 gives 104857600 bytes. If the field does not exist on the running Android
     * version, the exception is only printed.
     */
    fun fix() {
        try {
            val field = CursorWindow::class.java.getDeclaredField("sCursorWindowSize")
            field.isAccessible = true
            // the 100MB is the new size
            field[null] = 100 * 1024 * 1024
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    /**
     * This counts activities that have started but not yet stopped. A new activity starts before
     * the old one stops, so moving from A to B goes 1, 2, 1 and never reaches zero in between.
     */
    private var numStarted = 0
    override fun onActivityStarted(activity: Activity) {
        // A change from 0 to 1 means the first visible activity has appeared, and the survey flag
        // is cleared.
        if (numStarted == 0) {
            //app went to foreground
            Log.e("onActivity", "foreground")
            isCancelSurveyClick = false
        }
        numStarted++
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {
        // A return to 0 means no activity is visible, and the flag is cleared again.
        numStarted--
        if (numStarted == 0) {
            //app went to background
            Log.e("onActivity", "background")
            isCancelSurveyClick = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    /**
     * Reading this before onCreate has assigned the field throws a NullPointerException because of
     * the non-null assertion.
     */
    val firebaseAnalytics: FirebaseAnalytics
        get() = mFirebaseAnalytics!!

    companion object {
        /**
         * The tag is taken from Application, not from this class, so log lines show "Application".
         */
        private val TAG = Application::class.java.simpleName
        var instance: MyApplication? = null
        var isCancelSurveyClick =false
        var showingForcedUpdate = true
        var isPendingOnlinePayment = true
        /**
         * Prefs is read on every access, so a value written through setOnBoarder is seen at once.
         */
        val isOnBoarderShown: Boolean
            get() = Prefs.isOnBoarderShown

        fun setOnBoarder(isOnBoarderShown: Boolean) {
            Prefs.isOnBoarderShown = isOnBoarderShown
        }
        var orderFromAnywhereCategory: HomeCategory? = null
        var deviceWidth = 0
        /**
         * These fields, and the ones that follow, are plain static variables. They return to the
         * defaults shown here whenever the process is recreated.
         */
        var minimum_fare = 0.0
        var loyalty_points = 0.0
        var priorityFeeAmountLimit = 500.0
        var online_transaction_fee_type = ""
        var online_transaction_fee_value = 0.0
        var merchantContribution = 0.0
        var freeDeliveryDiscountedAmount = 0.0
        var freeDeliveryKm = 0.0
        var ride_pricing_id = 0
        var latestOrderLat = 0.0
        var latestOrderLng = 0.0
        var deviceUniqueId: String? = ""
        var sPostType = Enums.PostType.ORDER.toString()
        var apiService: ApiService? = null
        fun callSubscribeTo() {
            if (Prefs.userResponse != null) {
                // The result of the subscription is only logged as success or fail, and nothing is
                // retried.
                FirebaseMessaging.getInstance()
                    .subscribeToTopic("BRARENOR_LIVE_CUSTOMER_ANDROID")
                    .addOnCompleteListener { task ->
                        var msg = "success"
                        if (!task.isSuccessful) {
                            msg = "fail"
                        }
                        Logger.d(msg)
                    }
            }
        }

        fun callUnSubscribeTo() {
            // Unlike subscribing, this call does not check for a stored user.
            FirebaseMessaging.getInstance()
                .unsubscribeFromTopic("BRARENOR_LIVE_CUSTOMER_ANDROID")
                .addOnCompleteListener { task ->
                    var msg = "success"
                    if (!task.isSuccessful) {
                        msg = "fail"
                    }
                    Logger.d(msg)
                }
        }

        fun updateCardAnyWhere(
            cxt: Context,
            menuId: Int,
            quantity: Int,
            actionType: String,
            cart_idResult: Int,
            isClearAll: Boolean
        ) {
            // Only receivers registered with LocalBroadcastManager for this action string in the
            // same process get the intent. The isClearAll value travels under the "from" key.
            val intent = Intent("UPDATE_CART_VIEW")
            intent.putExtra("menu_id", menuId)
            intent.putExtra("QTY_CART", quantity)
            intent.putExtra("ACTION_TYPE_CART", actionType)
            intent.putExtra("CART_ID", cart_idResult)
            intent.putExtra("from", isClearAll)
            val broadcastManager = LocalBroadcastManager.getInstance(cxt)
            broadcastManager.sendBroadcast(intent)
        }
    }
}
