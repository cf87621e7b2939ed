/*
 * Serves as the base screen for the app's activities. Its onCreate puts the subclass layout inside
 * a shared frame that holds the progress, load-more, offline and no-result panels. The show/hide
 * helpers toggle those panels by id and do nothing when a layout lacks one. Every API reply goes
 * through checkResponse. It treats a Retrofit Result as success only when the reply is 2xx with a
 * body. Otherwise it can toast the server's message parsed from the error body, and on a 401 it
 * clears the session and restarts at the login screen. It also holds shared calls for favourite
 * riders, help texts and analytics events.
 */
package com.brarenor.activity

import android.content.Intent
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.Order
import com.brarenor.model.ValidateItemsResponse
import com.brarenor.model.request.SaveRiderReq
import com.brarenor.utils.Enums
import com.brarenor.utils.Logger
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.adapter.rxjava2.Result
import java.io.IOException

/**
 * Base of the app's screens: the screen's getLayoutRes() goes into base_activity, which also holds
 * the progress / no-internet / no-result panels (app_* layouts); toolbar and status bar helpers;
 * the checks of API results.
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Set by setToolBarHome; stays null on screens whose layout has no tvToolbar.
     */
    var tvToolbar: TextView? = null

    /**
     * Subclasses return the layout that onCreate inflates into base_layout.
     */
    abstract fun getLayoutRes(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_activity)
        // attachToRoot is true, so the screen's views and the shared panels sit in one hierarchy
        // and findViewById reaches both.
        layoutInflater.inflate(getLayoutRes(), findViewById<ViewGroup>(R.id.base_layout), true)
    }

    fun setStatusBarGradiant() {
        // Status bar colour APIs exist only from Lollipop. On older devices the window keeps its
        // theme colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.navigationBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            // With both system bars transparent, this gradient window background shows behind
            // them.
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.gradient))
        }
    }

    fun setFullScreen() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** Toolbar with a back arrow that closes the screen. */
    fun setToolBar(sTitle: String) {
        setToolBarHome(sTitle)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back))
    }

    /** Toolbar without the back arrow (the screen's own toolbar views handle navigation). */
    fun setToolBarHome(sTitle: String) {
        tvToolbar = findViewById(R.id.tvToolbar)
        findViewById<Toolbar>(R.id.toolbar)?.let { setSupportActionBar(it) } // screens such as Suggestions have no toolbar
        supportActionBar?.setDisplayShowTitleEnabled(false)
        tvToolbar?.text = sTitle
        tvToolbar?.visibility = View.VISIBLE
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Analytics errors are swallowed, including the NullPointerException from instance!! when
     * there is no application instance, so a screen never fails on them.
     */
    fun setScreenName(name: String) {
        Logger.d("Screen", name)
        try {
            MyApplication.instance!!.firebaseAnalytics.setCurrentScreen(this, name, javaClass.simpleName)
        } catch (e: Exception) {
        }
    }

    @Suppress("DEPRECATION")
    fun getScreenSize(): Point {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        return size
    }

    /**
     * Every subclass layout must include btnRetry, because the findViewById result is used without
     * a null check.
     */
    fun initViewList(listener: View.OnClickListener) {
        findViewById<View>(R.id.btnRetry).setOnClickListener(listener)
    }

    /** Shows the no-result panel with the image and texts when size is 0, hides it otherwise. */
    fun setNoResult(size: Int, image: Int, title: String, des: String) {
        findViewById<View>(R.id.llNoResult)?.let {
            it.findViewById<ImageView>(R.id.imgNoResult)?.setImageResource(image)
            it.findViewById<TextView>(R.id.tvTitleNoResult)?.text = title
            it.findViewById<TextView>(R.id.tvDesNoResult)?.text = des
            it.visibility = if (size == 0) View.VISIBLE else View.GONE
        }
    }

    fun showNoInternet(isShow: Boolean) {
        findViewById<View>(R.id.llOfflineScreen)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showProgress(isShow: Boolean) {
        findViewById<View>(R.id.rlProgressBar)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun showProgressLoadMore(isShow: Boolean) {
        findViewById<View>(R.id.rlProgressBarLoadMore)?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * True for a 2xx reply with a body. Otherwise, when showMsg, toasts the server's message (or a
     * no-internet / generic one). A 401 ends the session (user and token cleared, back to
     * LoginSignupActivity) unless fromLogin: on the sign-in calls a 401 means bad credentials.
     */
    fun checkResponse(result: Result<out Any?>?, showMsg: Boolean, fromLogin: Boolean = false): Boolean {
        // A Result carries either a response (any HTTP status) or an error (the call itself
        // failed), so response is null for network failures.
        val response = result?.response()
        if (response != null && response.isSuccessful && response.body() != null) return true
        if (showMsg) {
            // Message pick, for example: a 422 whose body parses to a message shows that message;
            // a dropped connection (IOException, code "599") shows the no-internet text; anything
            // else shows the generic retry text.
            val message = response?.let { getErrorResponse(it.errorBody())?.message }
            Utils.showToast(this, if (!message.isNullOrEmpty()) message else getString(
                if (response == null && getErrorCode(result?.error()) == 599.toString()) R.string.plz_check_your_internet_connection
                else R.string.something_went_wrong_please_try_again), true)
        }
        // Once the first 401 calls finish(), isFinishing is true, so other 401 replies still in
        // flight do not launch login again.
        if (response?.code() == 401 && !fromLogin && !isFinishing) {
            Prefs.userResponse = null
            Prefs.accessToken = null
            startActivity(Intent(this, LoginSignupActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
        return false
    }

    /** "599" when the call failed for want of a network, the HTTP code of an HttpException, else "". */
    fun getErrorCode(error: Throwable?): String = when (error) {
        is IOException -> 599.toString()
        is HttpException -> error.code().toString()
        else -> ""
    }

    /** Parses an error body without consuming it, so it can be read again. */
    private fun <E> parseError(body: ResponseBody?, type: Class<E>): E? = try {
        // A body that is missing, not JSON or of another shape gives null instead of throwing.
        body?.let { Gson().fromJson(it.source().peek().readUtf8(), type) }
    } catch (e: Exception) {
        null
    }

    fun getErrorResponse(body: ResponseBody?): BaseResponse? = parseError(body, BaseResponse::class.java)

    /**
     * Used for errors that reach an onError handler as an HttpException instead of inside a
     * Result.
     */
    fun getErrorResponse(error: Throwable): BaseResponse? =
        if (error is HttpException) getErrorResponse(error.response()?.errorBody()) else null

    fun getErrorResponseList(body: ResponseBody?): ValidateItemsResponse? = parseError(body, ValidateItemsResponse::class.java)

    /**
     * Every value is sent as a string, so a null name, price or shop id is logged as the text
     * "null".
     */
    fun callAddToCartEventLog(menuId: Int, name: String?, type: String, price: Double?, qty: Int, shopId: Int?) {
        val bundle = Bundle()
        bundle.putString("item_id", "" + menuId)
        bundle.putString("item_name", "" + name)
        bundle.putString("price", "" + price)
        bundle.putString("quantity", "" + qty)
        bundle.putString("shop_id", "" + shopId)
        try {
            // The event is "remove_from_cart" only for the REMOVE type; every other type logs
            // "add_to_cart".
            MyApplication.instance!!.firebaseAnalytics.logEvent(
                if (type == Enums.ActionTypeCart.REMOVE.toString()) "remove_from_cart" else "add_to_cart", bundle)
        } catch (e: Exception) {
        }
    }

    /** After a scanned QR is validated: the points payment screen or the completed-order screen. */
    fun goOrderStatusScreen(result: Order?, hash: String, orderId: String) {
        if (result == null) return
        if (result.redirect_screen == Enums.RedirectScreen.SEND_PAYMENT.toString()) {
            SendCreditPointsActivity.startActivity(this, result, hash, orderId)
        } else {
            QRCompletedScreenActivity.startActivity(this, result, hash, orderId)
        }
    }

    /**
     * Offline does nothing. checkResponse is called once silently to test the reply, and again
     * with showMsg only when it failed, so the error toast appears once.
     */
    fun callFavoriteRiderApi(riderId: Int?) {
        if (Utils.isOnline(this)) {
            val requestBody = SaveRiderReq()
            requestBody.rider_id = riderId
            MyApplication.apiService!!.getRiderSave(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (checkResponse(result, false, false)) Utils.showToast(this, getString(R.string.favourite_added), false)
                    else checkResponse(result, true, false)
                }) { throwable -> checkResponse(Result.error(throwable), true, false) }
        }
    }

    /**
     * The rider id goes in the path as a string, so a null id is sent as "null".
     */
    fun callRiderDeleteAPI(riderId: Int?) {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.getRiderDelete(riderId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (checkResponse(result, false, false)) Utils.showToast(this, getString(R.string.favourite_remove), false)
                    else checkResponse(result, true, false)
                }) { throwable -> checkResponse(Result.error(throwable), true, false) }
        }
    }

    /** Loads the app's help texts into Prefs.appHelp (read by AlertDialogManager). */
    fun appHelpMessages() {
        // Failures are only logged; the previously stored help texts, if any, stay in Prefs.
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.appHelpMessages()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (checkResponse(result, false, false)) Prefs.appHelp = result.response()!!.body()
                }) { throwable -> Logger.e("appHelpMessages", "" + throwable.message) }
        }
    }
}
