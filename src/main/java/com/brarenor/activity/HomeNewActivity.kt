/*
 * Runs the app's main screen. A ViewPager shows four tabs chosen from the bottom bar, and a drawer
 * opens the other screens. onCreate loads the stored user and fires independent calls: user
 * details, version check, help texts, push token registration and the next survey. It also routes
 * any notification extras and starts the location service. onResume refreshes the drawer profile
 * and the unread badges. Notification intents are handled in both onCreate and onNewIntent, and
 * the type extra is removed once handled. Logout first unregisters the push token and only then
 * clears the session.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.brarenor.R
import com.brarenor.adapters.ViewPagerAdapter
import com.brarenor.fragment.HomeNewFragment
import com.brarenor.fragment.HomeOrderFragment
import com.brarenor.fragment.InboxFragment
import com.brarenor.fragment.WalletProfileFragment
import com.brarenor.interfaces.DialogCallBack
import com.brarenor.model.VersionResult
import com.brarenor.model.request.DeviceRegDereg
import com.brarenor.model.request.NotificationReq
import com.brarenor.model.request.OrderReq
import com.brarenor.model.request.Version
import com.brarenor.utils.AlertDialogManager
import com.brarenor.utils.Constants
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.brarenor.widget.BottomNavigationViewEx
import com.brarenor.widget.NonSwipeableViewPager
import com.freshchat.consumer.sdk.Freshchat
import com.google.zxing.integration.android.IntentIntegrator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The main screen: the bottom bar switches between home, orders, inbox and wallet; the drawer opens the
 * other screens. On start it refreshes the user, checks the app version, loads the help texts, registers
 * the push token and offers the next survey; it also opens what a tapped push notification is about.
 */
class HomeNewActivity : BaseActivity(), View.OnClickListener {
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var bnve: BottomNavigationViewEx
    private lateinit var vp: NonSwipeableViewPager
    private lateinit var tvName: TextView
    private lateinit var tvUserEmail: TextView
    private lateinit var imgUser: ImageView
    private lateinit var tvChatCount: TextView
    private lateinit var flChatCount: View
    private lateinit var tvNotificationMenuCount: TextView
    private lateinit var flNotificationMenuCount: View
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Registered in onCreate and removed in onDestroy, so the broadcast is shown whenever this
     * activity exists, even while another screen is on top.
     */
    private val recurringReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = showRecurringNoRider(intent.getStringExtra("message"))
    }

    override fun getLayoutRes(): Int = R.layout.activity_home_new

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setScreenName("Home")
        initViews()
        setupViewPager()
        setUserData()
        callUserDetailsAPI()
        callVersionAPI()
        appHelpMessages()
        // No completion callback is needed when registering; only logout waits for the call.
        callRegisterDeviceAPI(Enums.Registration.REGISTER.toString(), null)
        callNextSurveyAPI()
        openNotification(intent)
        startService(Intent(this, com.brarenor.service.LocationService::class.java).setAction("com.brarenor.service.locationservice.action.startforeground"))
        LocalBroadcastManager.getInstance(this).registerReceiver(recurringReceiver, IntentFilter("RECURRING_ORDER_PUSH_NOTIFICATION"))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of getIntent see the new notification.
        setIntent(intent)
        openNotification(intent)
    }

    override fun onResume() {
        super.onResume()
        // Picks up profile changes made on other screens, such as a new name or photo.
        setUserData()
        callUnreadCountAPI()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recurringReceiver)
        // Drops any survey still waiting for its delay, so it cannot open after the screen is
        // gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START) else super.onBackPressed()
    }

    private fun initViews() {
        drawerLayout = findViewById(R.id.drawerLayout)
        bnve = findViewById(R.id.bnve)
        vp = findViewById(R.id.vp)
        tvName = findViewById(R.id.tvName)
        tvUserEmail = findViewById(R.id.tvUserEmail)
        imgUser = findViewById(R.id.imgUser)
        tvChatCount = findViewById(R.id.tvChatCount)
        flChatCount = findViewById(R.id.flChatCount)
        findViewById<TextView>(R.id.tvAppVersion).text = Constants.AppConstants.app_version
        for (id in intArrayOf(R.id.rlProfile, R.id.tvHome, R.id.tvMyOrders, R.id.tvMyProfile, R.id.tvWallet, R.id.llSendCreditPoints,
                R.id.tvLoyaltyPoints, R.id.tvNotification, R.id.tvMessages, R.id.tvMyFavouriteRiders, R.id.tvRepeatOrder,
                R.id.tvSavedAddresses, R.id.tvSuggestions, R.id.tvInviteFriends, R.id.tvFeedback, R.id.tvLiveChat, R.id.tvLogout)) {
            // Every id listed here must exist in the layout, because the lookup result is used
            // without a null check.
            findViewById<View>(id).setOnClickListener(this)
        }
        // Top bar: the drawer button and the notification bell with its unread count.
        val llTop = findViewById<LinearLayout>(R.id.llTop)
        val topBar = layoutInflater.inflate(R.layout.layout_notification_menu, llTop, false)
        llTop.addView(topBar)
        topBar.findViewById<View>(R.id.ivHamburger).setOnClickListener(this)
        topBar.findViewById<View>(R.id.ivNotificationMenu).setOnClickListener(this)
        tvNotificationMenuCount = topBar.findViewById(R.id.tvNotificationMenuCount)
        flNotificationMenuCount = topBar.findViewById(R.id.flNotificationMenuCount)
        flNotificationMenuCount.visibility = View.GONE
        flChatCount.visibility = View.GONE
    }

    /** Pages in the order of the bottom bar's menu items: home, orders, inbox, wallet. */
    private fun setupViewPager() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(HomeNewFragment().apply { arguments = Bundle().apply { putString("title", this@HomeNewActivity.getString(R.string.app_name)) } }, "")
        adapter.addFragment(HomeOrderFragment(), "")
        adapter.addFragment(InboxFragment(), "")
        adapter.addFragment(WalletProfileFragment(), "")
        vp.adapter = adapter
        // A limit of count - 1 (3 for four pages) keeps every tab's fragment alive while
        // switching.
        vp.offscreenPageLimit = adapter.count - 1
        bnve.setOnNavigationItemSelectedListener { item ->
            for (i in 0 until bnve.menu.size()) {
                // The selected item's index picks the page; items beyond the page count change
                // nothing.
                if (bnve.menu.getItem(i) === item && i < adapter.count) vp.setCurrentItem(i, false)
            }
            // Returning true lets the bottom bar show the item as selected.
            true
        }
    }

    private fun setUserData() {
        // With no stored user the drawer keeps whatever it showed before.
        val user = Prefs.userResponse ?: return
        tvName.text = Utils.getFullName(user)
        tvUserEmail.text = user.email ?: ""
        ImageSetter.loadRoundedImage(this, user.image, R.drawable.ic_profile_placeholder_small, imgUser)
    }

    /** Scans a merchant's or rider's QR code; the wallet tab validates and pays it (onActivityResult). */
    fun openQRCodeScan() {
        // The scan result comes back to onActivityResult with CUSTOMIZED_REQUEST_CODE.
        IntentIntegrator(this).setCaptureActivity(ToolbarCaptureActivity::class.java)
            .setRequestCode(CUSTOMIZED_REQUEST_CODE).initiateScan()
    }

    /** The wallet tab starts its screens (scanner, top-up) from this activity, so their results go to it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are passed on to every attached WalletProfileFragment; other fragments do not
        // receive them here.
        supportFragmentManager.fragments.filterIsInstance<WalletProfileFragment>().forEach {
            it.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun callUserDetailsAPI() {
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkResponse(response, false, false)) {
                    // Stores the fresh user for other screens and refreshes the drawer with it.
                    response.response()?.body()?.result?.let {
                        Prefs.userResponse = it
                        setUserData()
                    }
                }
            }) { it.printStackTrace() }
    }

    private fun callVersionAPI() {
        if (!Utils.isOnline(this)) return
        val req = Version()
        // Sends "null" as the user id when no user is stored.
        req.user_id = "" + Prefs.userResponse?.id
        req.device_support = Constants.AppConstants.PLAY_STORE
        MyApplication.apiService!!.forceUpgradeV2(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkResponse(response, false, false)) response.response()?.body()?.result?.let { checkVersion(it) }
            }) { it.printStackTrace() }
    }

    private fun checkVersion(result: VersionResult) {
        // The fee limit is stored from every reply, whether or not an update is offered.
        result.priority_fee_amount_limit?.let { MyApplication.priorityFeeAmountLimit = it }
        val version = result.android_version
        if (version.isNullOrEmpty() || !isNewerVersion(version, Constants.AppConstants.app_version)) return
        val isForce = result.is_force_update == Enums.Type.Y.toString()
        // An optional update skipped once is not offered again for that version; the prompt shows once a run.
        if ((!isForce && Prefs.getUpdateSkip(version)) || !MyApplication.showingForcedUpdate) return
        MyApplication.showingForcedUpdate = false
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialogue_version_update)
        // The dialog cannot be cancelled with Back or an outside tap; it closes only through Skip
        // or, for an optional update, Update.
        dialog.setCancelable(false)
        if (!result.android_force_upgrade_message.isNullOrEmpty()) {
            dialog.findViewById<TextView>(R.id.txt_msg).text = result.android_force_upgrade_message
        }
        val txtSkip = dialog.findViewById<TextView>(R.id.txt_skip)
        txtSkip.visibility = if (isForce) View.GONE else View.VISIBLE
        txtSkip.setOnClickListener {
            Prefs.saveUpdateSkip(version)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_update).setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(Constants.PLAYSTORE_APP_LINK_APP)))
            // A forced update keeps the dialog open, so returning from the store still blocks the
            // app.
            if (!isForce) dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Compares dotted versions part by part as numbers. "1.10" vs "1.9" gives true, since 10 > 9
     * at the second part. "1.0" vs "1.0.0" gives false, because missing parts count as 0.
     * Non-numeric parts also count as 0.
     */
    private fun isNewerVersion(server: String, current: String): Boolean {
        val a = server.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val b = current.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(a.size, b.size)) {
            if (a.getOrElse(i) { 0 } != b.getOrElse(i) { 0 }) return a.getOrElse(i) { 0 } > b.getOrElse(i) { 0 }
        }
        return false
    }

    /** Registers (or, on logout, unregisters) this device's push token; [done] runs after either outcome. */
    private fun callRegisterDeviceAPI(type: String, done: (() -> Unit)?) {
        // done also runs when offline or with no stored token, so logout always completes.
        if (!Utils.isOnline(this) || Prefs.deviceToken.isEmpty()) {
            done?.invoke()
            return
        }
        val req = DeviceRegDereg()
        req.type = type
        req.device_token = Prefs.deviceToken
        MyApplication.apiService!!.registerDeregister(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ done?.invoke() }) { done?.invoke() }
    }

    /** The next survey is offered after its display delay (seconds), unless the user dismissed one this run. */
    private fun callNextSurveyAPI() {
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.getUsersNextSurvey()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                val next = if (checkResponse(response, false, false)) response.response()?.body()?.result else null
                // A missing id or id 0 means no survey to offer.
                val surveyId = next?.survey_id ?: 0
                if (surveyId > 0) {
                    // The delay is in seconds: a value of 5 waits 5000 ms. The callback is removed
                    // in onDestroy.
                    handler.postDelayed({ callSurveyAPI(surveyId) }, (next?.survey_display_delay ?: 0) * 1000L)
                }
            }, CheckNextSurveyErrorConsumer)
    }

    private fun callSurveyAPI(surveyId: Int) {
        // Checked again after the delay, since the user may have dismissed a survey meanwhile.
        if (MyApplication.isCancelSurveyClick || isFinishing || !Utils.isOnline(this)) return
        MyApplication.apiService!!.getUsersSurveys(surveyId.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkResponse(response, false, false) && !MyApplication.isCancelSurveyClick) {
                    response.response()?.body()?.result?.let { SurveysStartActivity.startActivity(this, it) }
                }
            }, SurveyErrorConsumer)
    }

    private fun callUnreadCountAPI() {
        if (!Utils.isOnline(this)) return
        MyApplication.apiService!!.notificationsUnreadCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (checkResponse(response, false, false)) {
                    response.response()?.body()?.result?.let {
                        showCount(flNotificationMenuCount, tvNotificationMenuCount, it.unread_notification_count ?: 0)
                        showCount(flChatCount, tvChatCount, it.unread_message_count ?: 0)
                    }
                }
            }, NotificationsReadCountErrorConsumer)
    }

    private fun showCount(badge: View, text: TextView, count: Int) {
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Counts over 999 show NOTIFICATION_COUNT: for example 1200 shows that constant and 7
        // shows "7".
        text.text = if (count > 999) Constants.NOTIFICATION_COUNT else "" + count
    }

    /** Routes the extras MyFirebaseMessagingService (and SplashActivity for ADMIN) put on the intent. */
    private fun openNotification(data: Intent) {
        val type = data.getStringExtra(Constants.IntentConstants.NOTIFICATION_TYPE)
        if (type.isNullOrEmpty()) return
        // Removing the type keeps the same intent from routing twice.
        data.removeExtra(Constants.IntentConstants.NOTIFICATION_TYPE)
        val orderId = data.getStringExtra(Constants.IntentConstants.ORDER_ID) ?: ""
        val notificationId = data.getStringExtra(Constants.IntentConstants.NOTIFICATION_ID)
        // The notification is marked read whether or not the type below opens a screen.
        if (!notificationId.isNullOrEmpty()) callMarkAsReadAPI(notificationId)
        when (type) {
            Enums.Notifications.CHAT.toString() -> if (orderId.isNotEmpty()) {
                ChatActivity.startActivity(this, orderId, "", data.getStringExtra(Constants.IntentConstants.FROM_USER_ID) ?: "")
            }
            Enums.Notifications.ADMIN.toString() -> NotificationsActivity.startActivity(this)
            Enums.Notifications.RECEIVED_LOYALTY_POINTS.toString() -> LoyaltyPointsHistoryActivity.startActivity(this)
            Enums.Notifications.RECURRING_ORDER_NO_RIDER.toString() -> showRecurringNoRider(data.getStringExtra(Constants.IntentConstants.MESSAGE))
            // For point transfers the ORDER_ID extra holds the transaction id.
            Enums.WalletType.SEND_POINTS.toString(), Enums.WalletType.RECEIVED_POINTS.toString() -> if (orderId.isNotEmpty()) callTransactionAPI(orderId)
            else -> if (orderId.isNotEmpty() && Enums.Notifications.values().any { it.toString() == type }) callOrderDetailsAPI(orderId)
        }
    }

    private fun callMarkAsReadAPI(notificationId: String) {
        if (!Utils.isOnline(this)) return
        val req = NotificationReq()
        req.notification_id = notificationId
        MyApplication.apiService!!.notificationsMarkAsRead(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callUnreadCountAPI() }, NotificationsReadCountErrorConsumer)
    }

    /** Order notifications open the order as NotificationsActivity does: pending or details, none once cancelled. */
    private fun callOrderDetailsAPI(orderId: String) {
        if (!Utils.isOnline(this)) return
        val userId = "" + Prefs.userResponse?.id
        val req = OrderReq()
        req.orderId = orderId
        req.userId = userId
        req.timestamp = DateFormatter.getTimeStamp()
        // Key = MD5 of user id + order id + timestamp + suffix, the same signing as the other
        // order and card calls.
        req.key = Utils.getMd5For(userId + orderId + req.timestamp + "YOUR_API_SALT")
        req.orderSource = Constants.ORDER_SOURCE
        showProgress(true)
        MyApplication.apiService!!.ordersDetails(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                // A failed check gives a null status, which, like a cancelled or deleted order,
                // opens nothing.
                val status = if (checkResponse(response, true, false)) response.response()?.body()?.result?.status else null
                when (status) {
                    null, Enums.OrderStatus.CANCELED_BY_ADMIN.toString(), Enums.OrderStatus.CANCELLED.toString(),
                    Enums.OrderStatus.AUTO_CENCELED.toString(), Enums.OrderStatus.DELETED.toString() -> {}
                    Enums.OrderStatus.PENDING.toString() -> PendingOrderDetailsActivity.startActivity(this, orderId, 0)
                    else -> OrderDetailsActivity.startActivity(this, orderId, 0)
                }
            }) { showProgress(false) }
    }

    private fun callTransactionAPI(transactionId: String) {
        if (!Utils.isOnline(this)) return
        showProgress(true)
        MyApplication.apiService!!.getTransactionDetails(transactionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) {
                    // A transaction that parses opens its points transfer detail screen.
                    response.response()?.body()?.result?.let { SendPointsDetailsActivity.startActivity(this, it) }
                }
            }) { showProgress(false) }
    }

    /** A recurring order found no rider: the server's message, then the repeat orders. */
    private fun showRecurringNoRider(message: String?) {
        AlertDialogManager.showInfoDialog(this, getString(R.string.my_repeat_orders), R.mipmap.ic_launcher, message,
            getString(R.string.ok), object : DialogCallBack {
                // Pressing OK opens the repeat orders list.
                override fun onButton1Clicked() = MyRepeatOrdersActivity.startActivity(this@HomeNewActivity)
            })
    }

    private fun logout() {
        // The spinner stays up until the unregister callback runs.
        showProgress(true)
        // The token is dropped only after the unregister call, which still needs it.
        callRegisterDeviceAPI(Enums.Registration.UNREGISTER.toString()) {
            showProgress(false)
            // Runs inside the callback, after the unregister call has finished or was skipped.
            MyApplication.callUnSubscribeTo()
            Prefs.userResponse = null
            Prefs.accessToken = null
            Prefs.isLogin = false
            LoginSignupActivity.startActivity(this)
            // Closes this activity and everything below it in the task, leaving the login screen.
            finishAffinity()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The two top-bar buttons return early, so the drawer is not closed for them.
            R.id.ivHamburger -> {
                drawerLayout.openDrawer(GravityCompat.START)
                return
            }
            R.id.ivNotificationMenu -> {
                NotificationsActivity.startActivity(this)
                return
            }
        }
        // Every drawer entry closes the drawer before acting.
        drawerLayout.closeDrawer(GravityCompat.START)
        when (v.id) {
            R.id.tvHome -> {
                vp.setCurrentItem(0, false)
                // Also checks the first bottom-bar item so the bar matches the page just shown.
                if (bnve.menu.size() > 0) bnve.menu.getItem(0).isChecked = true
            }
            R.id.tvMyOrders -> MyOrderActivity.startActivity(this)
            R.id.rlProfile, R.id.tvMyProfile -> MyProfileActivity.startActivity(this)
            R.id.tvWallet -> MyWalletActivity.startActivity(this)
            // The result for this request code reaches onActivityResult, which only forwards it to
            // the wallet fragments.
            R.id.llSendCreditPoints -> SendPointCheckActivity.startActivity(this, RC_SEND_POINTS)
            R.id.tvLoyaltyPoints -> LoyaltyPointsDashboardActivity.startActivity(this)
            R.id.tvNotification -> NotificationsActivity.startActivity(this)
            R.id.tvMessages -> InboxActivity.startActivity(this)
            R.id.tvMyFavouriteRiders -> MyFavouriteRidersActivity.startActivity(this)
            R.id.tvRepeatOrder -> MyRepeatOrdersActivity.startActivity(this)
            R.id.tvSavedAddresses -> MyAddressListActivity.startActivity(this, RC_ADDRESS)
            R.id.tvSuggestions -> SuggestionsActivity.startActivity(this)
            R.id.tvInviteFriends -> InviteFriendsActivity.startActivity(this)
            R.id.tvFeedback -> FeedbackActivity.startActivity(this)
            R.id.tvLiveChat -> Freshchat.showConversations(this)
            R.id.tvLogout -> logout()
        }
    }

    companion object {
        private const val CUSTOMIZED_REQUEST_CODE = 0x0000ffff
        private const val RC_SEND_POINTS = 101
        private const val RC_ADDRESS = 102

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, HomeNewActivity::class.java))
        }
    }
}
