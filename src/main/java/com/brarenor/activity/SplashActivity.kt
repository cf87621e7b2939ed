/*
 * Shows the splash screen and, once the Branch session callback fires, decides which screen to
 * open next. onStart and onNewIntent start or restart the Branch session, and its listener routes
 * clicked links with a STORE_DETAIL or MENU_DETAIL nav_to to a detail screen. Every other case
 * goes through launchHomeScreen, which opens home directly for a stored user with an ADMIN "type"
 * extra and otherwise calls goToNext. goToNext reads the session stored in Prefs: verified users
 * go home, users with a saved id go through callLoginAPI and then callUserDetailsAPI, and everyone
 * else goes to login/signup.
 */
package com.brarenor.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.brarenor.R
import com.brarenor.model.BaseResponse
import com.brarenor.model.request.TokenReq
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils

import io.branch.referral.Branch
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import retrofit2.adapter.rxjava2.Result

class SplashActivity : BaseActivity() {
    override fun getLayoutRes(): Int =
        R.layout.activity_splash

    /**
     * Only sets up the screen here; routing starts from the Branch callback registered in onStart.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenName("Splash")
        setFullScreen()
    }

    /**
     * Runs the Prefs-based routing on the main looper after a 100 ms delay.
     */
    private fun goToNext() {
        Handler(Looper.getMainLooper()).postDelayed({
            // The delayed block can run after the activity has finished or been destroyed, so it
            // returns instead of starting another screen.
            if (isFinishing || isDestroyed) return@postDelayed
            if (Prefs.userResponse != null) {
                // The user counts as verified only when is_email_verified is non-empty and equals
                // the string form of Enums.Type.Y; null or empty falls through to the login-by-id
                // branch.
                if (Prefs.userResponse != null && Prefs.userResponse!!.is_email_verified != null && Prefs.userResponse!!.is_email_verified!!.length > 0 && Prefs.userResponse!!.is_email_verified.equals(Enums.Type.Y.toString())) {
                    //User response present and already verified
                    HomeNewActivity.startActivity(this@SplashActivity)
                    finish()
                } else {
                    //User response present but still not verified try to login with user id
                    // and call access token
                    if (Prefs.isLogin && Prefs.userInfo != null && Prefs.userInfo!!.user_id != null && !TextUtils.isEmpty(Prefs.userInfo!!.user_id)) {
                        callLoginAPI()
                    } else {
                        LoginSignupActivity.startActivity(this@SplashActivity)
                        finish()
                    }
                }
            } else {
                //user response not available so check for user id and call access token
                if (Prefs.isLogin && Prefs.userInfo != null && Prefs.userInfo!!.user_id != null && !TextUtils.isEmpty(Prefs.userInfo!!.user_id)) {
                    callLoginAPI()
                } else {
                    LoginSignupActivity.startActivity(this@SplashActivity)
                    finish()
                }
            }
        }, 100)
    }

    /**
     * When offline, goes straight to login/signup. When online, asks for an access token for the
     * saved user id; a successful response stores the token and chains into callUserDetailsAPI.
     */
    private fun callLoginAPI() {
        if (Utils.isOnline(this)) {
            MyApplication.apiService!!.accessTokenFromUserId(fillLoginData())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ stringResponse ->
                        if (checkResponse(stringResponse, false, true)) {
                            val baseResponse = stringResponse.response()!!.body()
                            if (baseResponse != null) {
                                //now saving token and call user details
                                Prefs.accessToken = baseResponse
                                callUserDetailsAPI()
                            }
                        } else {
                            //access token not received so open the login screen
                            LoginSignupActivity.startActivity(this@SplashActivity)
                            Prefs.userResponse = null
                        }
                    }) { throwable ->
                        Prefs.userResponse = null
                        throwable.printStackTrace()
                        LoginSignupActivity.startActivity(this@SplashActivity)
                        // Wraps the throwable as a Result.error so checkResponse handles it like a
                        // failed response, this time with the second flag true.
                        checkResponse(Result.error<BaseResponse>(throwable), true, true)
                    }
        } else {
            LoginSignupActivity.startActivity(this@SplashActivity)
        }
    }

    /**
     * Builds the token request. The key is the MD5 of user_id, then the timestamp, then a fixed
     * suffix; for user id "42" and timestamp T it hashes "42" + T + suffix. The same timestamp is
     * also sent in the request.
     */
    private fun fillLoginData(): TokenReq {
        val timeStamp = DateFormatter.getTimeStamp()
        val text = Utils.getMd5For(Prefs.userInfo!!.user_id.toString() + timeStamp + "SALT_PLACEHOLDER")
        val tokenReq = TokenReq()
        tokenReq.timestamp = timeStamp
        tokenReq.key = text
        tokenReq.user_id = Prefs.userInfo!!.user_id
        return tokenReq
    }

    /**
     * Runs only after a token is stored. A non-null result is saved as Prefs.userResponse, which
     * goToNext later reads to decide verification, and then home opens. A missing result, a failed
     * check or an error all lead to login/signup.
     */
    fun callUserDetailsAPI() {
        MyApplication.apiService!!.getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (checkResponse(response, false, true) && response.response()?.body() != null) {
                        if (response.response()!!.body() != null && response.response()!!.body()!!.result != null) {
                            //Saving details response and move to home page
                            Prefs.userResponse = response.response()!!.body()!!.result
                            HomeNewActivity.startActivity(this@SplashActivity)
                            finish()
                        } else {
                            LoginSignupActivity.startActivity(this@SplashActivity)
                            finish()
                        }
                    } else {
                        // Calls checkResponse again with the second flag set for the failure case.
                        checkResponse(response, true, true)
                        LoginSignupActivity.startActivity(this@SplashActivity)
                    }
                }, { throwable ->
                    throwable.printStackTrace()
                    LoginSignupActivity.startActivity(this@SplashActivity)
                })
    }

    override fun onStart() {
        super.onStart()
        // The intent's data URI, if any, is handed to Branch so it can resolve the link that
        // opened the app.
        val uri: Uri? = if (intent != null) {
            intent.data
        } else {
            null
        }
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).withData(uri).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is needed so launchHomeScreen reads the extras of the new intent rather than
        // the old one.
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchReferralInitListener).reInit()
    }

    /**
     * Routes only when there is no error, the params are present and +clicked_branch_link is true;
     * nav_to is compared case-insensitively. For example, nav_to "store_detail" with shop_id "12"
     * opens ShopDetailsNewActivity with id 12.
     */
    private val branchReferralInitListener = Branch.BranchReferralInitListener { referringParams, error ->
        if (error == null && referringParams != null) {
            // Retrieve deeplink keys from 'referringParams' and evaluate the values to determine where to route the user
            // Check '+clicked_branch_link' before deciding whether to use your Branch routing logic
            if (referringParams.optBoolean("+clicked_branch_link")) {
                val navTo = referringParams.optString("nav_to")
                if (!TextUtils.isEmpty(navTo)) {
                    if (navTo.equals("STORE_DETAIL", true)) {
                        try {
                            val data = referringParams.optString("shop_id")
                            // A missing key gives an empty string from optString, so parseInt
                            // throws NumberFormatException and the catch falls back to
                            // launchHomeScreen.
                            val id = Integer.parseInt(data)
                            ShopDetailsNewActivity.startActivity(this@SplashActivity, id, "")
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            launchHomeScreen()
                        }

                    } else if (navTo.equals("MENU_DETAIL", true)) {
                        try {
                            val data = referringParams.optString("menu_id")
                            val id = Integer.parseInt(data)
                            ShopMenuDetailsActivity.startActivity(this@SplashActivity, id)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            launchHomeScreen()
                        }

                    } else {
                        launchHomeScreen()
                    }
                } else {
                    launchHomeScreen()
                }
            } else {
                launchHomeScreen()
            }
        } else {
            launchHomeScreen()
        }
    }

    private fun launchHomeScreen() {
        // The "type" extra comes from the launching intent, which may be a notification intent.
        if (intent.extras != null && intent.hasExtra("type")) {
            //admin notifications open the home screen directly when user details are stored
            if (Prefs.userResponse != null) {
                try {
                    val data = intent.getStringExtra("type")
                    // The direct jump to home happens only for exactly "ADMIN"; any other value,
                    // or an exception reading the extra, falls back to goToNext.
                    if (data != null && !TextUtils.isEmpty(data) && data == "ADMIN") {
                        // This local intent shadows the activity's intent property and only
                        // carries notification_type to HomeNewActivity.
                        val intent = Intent(this, HomeNewActivity::class.java)
                        intent.putExtra("notification_type", data)
                        startActivity(intent)
                    } else {
                        goToNext()
                    }
                } catch (e: Exception) {
                    goToNext()
                }

            } else {
                goToNext()
            }
        } else {
            goToNext()
        }
    }
}
