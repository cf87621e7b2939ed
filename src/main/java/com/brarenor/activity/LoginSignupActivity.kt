/*
 * Login and signup entry screen: it shows a rotating banner carousel, opens the email login,
 * signup, password-reset and privacy-policy screens, and runs Facebook, Twitter and Google
 * sign-in. Each social flow collects an id, name, email and token and passes them to
 * callSocialLoginAPI. On success that call stores the returned token and chains into
 * callUserDetailsAPI. If the email is verified, callUserDetailsAPI opens the home screen;
 * otherwise it shows a verify-email dialog. A "user_not_exist" error forwards the social data to
 * the signup screen instead. Alongside this, the fine-location permission is checked, the device
 * coordinates and address are saved to Prefs, and the carousel starts with one local placeholder
 * page until the slider API replaces it.
 */
package com.brarenor.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import android.text.InputType
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter

import com.brarenor.R
import com.brarenor.location.LocationTrack
import com.brarenor.model.BaseResponseSignUp
import com.brarenor.model.LoginBanner
import com.brarenor.model.request.Signup
import com.brarenor.utils.Enums
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.TimeManager
import com.brarenor.utils.Utils
import com.brarenor.widget.AutoScrollViewPager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.GoogleAuthUtil
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.Twitter
import com.twitter.sdk.android.core.TwitterAuthConfig
import com.twitter.sdk.android.core.TwitterConfig
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User
import com.uxcam.UXCam

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.IOException
import java.util.HashMap
import java.util.Locale

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.adapter.rxjava2.Result

@Suppress(
    "DEPRECATION", "UNREACHABLE_CODE",
    "NAME_SHADOWING", "UNUSED_EXPRESSION"
)
/**
 * Single activity that handles every click, the Facebook, Twitter and Google activity results, the
 * location permission result and the carousel timer tick; the views it binds are reached only
 * after initViews has run in onCreate.
 */
class LoginSignupActivity : BaseActivity(), View.OnClickListener, TimeManager.OnTimeChanger {

    companion object {
        /**
         * Launches this screen with no extras, so nothing about a previous session is carried in.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, LoginSignupActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Request code for the Google sign-in intent; onActivityResult parses a Google account
         * only when the result carries this code.
         */
        private const val RC_SIGN_IN = 1234
        /**
         * Request code for the location permission dialog, matched in onRequestPermissionsResult.
         */
        private const val RC_ACCESS_FINE_LOCATION_PERMISSIONS = 800
    }

    private lateinit var llSignup: LinearLayout
    private var pageHomeIndicator: DotsIndicator? = null
    private lateinit var viewPager: AutoScrollViewPager
    private lateinit var myViewPagerAdapter: MyViewPagerAdapter
    private var layoutDots: LinearLayout? = null
    private var ivScooterOnly: ImageView? = null
    /**
     * Same list instance that each MyViewPagerAdapter holds as mList, and that onTimerTick reads
     * for its size; it is cleared and refilled in place, never replaced.
     */
    private var loginBannerList: ArrayList<LoginBanner> = ArrayList()
    private var tvTitleLogin: TextView? = null
    private lateinit var tvSignUp: TextView
    private lateinit var ivFacebook: ImageView
    private lateinit var ivTwitter: ImageView
    private lateinit var ivGooglePlus: ImageView
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private lateinit var passwordCheckBox: CheckBox
    private var edtEmail: EditText? = null
    private lateinit var edtPassword: EditText
    private lateinit var btnLogin: Button
    private lateinit var tvForgotPassword: TextView
    private lateinit var btnSignup: Button
    /**
     * Facebook callback manager; onActivityResult feeds it every result so the callback registered
     * in initSocialLogin fires.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Twitter auth client, built in onCreate after Twitter.initialize and also fed every activity
     * result.
     */
    private lateinit var client: TwitterAuthClient
    /**
     * Token saved by a successful Twitter authorize; fetchTwitterImage sends it as the access
     * token, and it stays empty until the first success.
     */
    private var twAuth: String = ""
    private lateinit var mAuth: FirebaseAuth
    /**
     * Current location tracker; each location fetch stops the previous one before creating a new
     * one, and onDestroy stops the last.
     */
    private var locationTrack: LocationTrack? = null


    override fun getLayoutRes(): Int {
        return R.layout.activity_login_signup
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Twitter is configured before the auth client on the following lines is created, and
        // before any TwitterCore session or API call is made later.
        val authConfig = TwitterAuthConfig(
            getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
            getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET)
        )
        Twitter.initialize(TwitterConfig.Builder(this).twitterAuthConfig(authConfig).build())

        client = TwitterAuthClient()

        mAuth = FirebaseAuth.getInstance()


        setScreenName("Login Signup")

        setFullScreen()
        // initViews must run before setViews and the banner code, because they use lateinit views
        // that would throw if read before assignment.
        initViews()
        setViews()
        initSocialLogin() //for social login

        // When the permission is already granted, the location is read now; otherwise a request is
        // made and onRequestPermissionsResult reads the location once the user allows it.
        if (checkAndRequestPermissionsStore()) getLocation()

        // Shows the local placeholder page at once, so the carousel is not empty while the slider
        // API runs; a non-empty server list later replaces it.
        emptyListBanner()

        callAppHomepageSlidersAPI()
    }

    /**
     * Every unhappy path, whether offline, a rejected response, a null body, a null or empty list,
     * or a thrown error, falls back to emptyListBanner, so the carousel ends up with at least one
     * page.
     */
    private fun callAppHomepageSlidersAPI() {
        if (Utils.isOnline(this@LoginSignupActivity)) {
            showProgress(true)

            MyApplication.apiService!!.getAppHomePageSliders()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { response ->
                    showProgress(false)
                    if (checkResponse(response, false, false)) {
                        val userResponse = response.response()?.body()
                        if (userResponse != null && userResponse.list != null) {
                            if (userResponse.list.size > 0) {
                                // The list is refilled in place and init then builds a new adapter
                                // over it, so the pager and onTimerTick see the server pages.
                                loginBannerList.clear()
                                loginBannerList.addAll(userResponse.list)
                                init()
                            } else emptyListBanner()
                        } else emptyListBanner()
                    } else emptyListBanner()
                }, Consumer<Throwable> { e ->
                    emptyListBanner()
                    showProgress(false)
                })
        } else emptyListBanner()
    }

    /**
     * Resets the carousel to one page with id 0; MyViewPagerAdapter treats id 0 as the cue to show
     * the bundled drawable instead of loading an image.
     */
    private fun emptyListBanner() {
        loginBannerList.clear()
        val mModel = LoginBanner()
        mModel.id = 0
        mModel.title = "Safely Pick/Shop From Anywhere"
        loginBannerList.add(mModel)
        init()
    }

    /**
     * Each call builds a fresh adapter over the shared list, attaches it and the dots indicator,
     * then starts cycling auto-scroll with an interval of 2000.
     */
    private fun init() {
        myViewPagerAdapter = MyViewPagerAdapter(this@LoginSignupActivity, loginBannerList)
        viewPager.adapter = myViewPagerAdapter
        pageHomeIndicator?.setViewPager(viewPager)
        viewPager.startAutoScroll()
        viewPager.interval = 2000
        viewPager.setCycle(true)

    }

    private fun initViews() {
        llSignup = findViewById(R.id.llSignup)
        pageHomeIndicator = findViewById(R.id.pageHomeIndicator)
        viewPager = findViewById(R.id.view_pager)
        layoutDots = findViewById(R.id.layoutDots)
        ivScooterOnly = findViewById(R.id.ivScooterOnly)
        tvTitleLogin = findViewById(R.id.tvTitleLogin)
        tvSignUp = findViewById(R.id.tvSignUp)
        ivFacebook = findViewById(R.id.ivFacebook)
        ivTwitter = findViewById(R.id.ivTwitter)
        ivGooglePlus = findViewById(R.id.ivGooglePlus)
        passwordCheckBox = findViewById(R.id.passwordCheckBox)
        edtEmail = findViewById(R.id.edtEmail)
        edtPassword = findViewById(R.id.edtPassword)
        btnLogin = findViewById(R.id.btnLogin)
        tvForgotPassword = findViewById(R.id.tvForgotPassword)
        btnSignup = findViewById(R.id.btnSignup)

        // The signup message is an HTML string resource; API 24 and later use the flag overload,
        // while older releases only have the single-argument form.
        val text = getString(R.string.signup_msg)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvSignUp.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvSignUp.text = Html.fromHtml(text)
        }
    }

    /**
     * Routes every clickable view to onClick and forces the Google and Twitter icons to be visible
     * whatever the layout sets.
     */
    private fun setViews() {
        llSignup.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
        btnSignup.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        ivFacebook.setOnClickListener(this)
        ivTwitter.setOnClickListener(this)
        ivGooglePlus.setOnClickListener(this)
        ivGooglePlus.visibility = View.VISIBLE
        ivTwitter.visibility = View.VISIBLE

        bulletPressed()
    }

    /**
     * Checked shows the password as plain text; unchecked adds the password variation, which masks
     * it again.
     */
    private fun bulletPressed() {
        passwordCheckBox?.setOnCheckedChangeListener { compoundButton, b ->
            edtPassword.apply {
                inputType = if (b) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or
                        InputType.TYPE_TEXT_VARIATION_PASSWORD

                // Changing the input type moves the cursor, so it is put back at the end of the
                // typed text.
                setSelection(text.length)
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.llSignup -> WebActivity.startActivity(
                this@LoginSignupActivity,
                getString(R.string.privacy_policy), getString(R.string.privacy_policy_url)
            )
            R.id.ivFacebook -> {
                // Logging out first makes each tap start a new Facebook login; the result comes
                // back through callbackManager to the callback from initSocialLogin.
                LoginManager.getInstance().logOut()
                LoginManager.getInstance()
                    .logInWithReadPermissions(this, listOf("public_profile", "email"))
            }
            R.id.ivTwitter -> {
                if (isCheckTwitter()) {
                    customLoginTwitter()
                }
            }
            R.id.ivGooglePlus -> {
                // Signing out before launching the intent makes Google show the account picker
                // again instead of reusing the last account; the result arrives as RC_SIGN_IN.
                mGoogleSignInClient!!.signOut()
                startActivityForResult(mGoogleSignInClient?.signInIntent, RC_SIGN_IN)
            }
            R.id.btnSignup -> {
                SignupActivity.startActivity(this@LoginSignupActivity)
                // Opening signup also re-checks the location permission, so coordinates can still
                // be gathered if the user refused it on launch.
                if (checkAndRequestPermissionsStore()) getLocation()
            }
            R.id.tvForgotPassword -> {
                ForgotPasswordActivity.startActivity(this@LoginSignupActivity)
            }
            R.id.btnLogin -> {
                LoginActivity.startActivity(this@LoginSignupActivity)
            }
        }
    }

    //Call User Profile/Details API
    fun callUserDetailsAPI() {
        // Loads the profile after a social login has stored the access token. A non-null result is
        // saved to Prefs and logged, and then the email flag decides the next screen. A null
        // result only hides the progress. A rejected response or a thrown error is passed to
        // checkResponse with both flags set, the throwable being wrapped by Result.error.
        showProgress(true)
        MyApplication.apiService!!.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response ->
                showProgress(false)
                if (checkResponse(response, false, true) && response != null && response.response()?.body() != null) {
                    val userResponse = response.response()?.body()
                    if (userResponse!!.result != null) {
                        //Parsing user Details
                        Prefs.userResponse = userResponse.result
                        //logged_in event and pass crended user's information

                        logUXCamp()

                        //OPEN NEXT SCREEN
                        if (Prefs.userResponse != null && Prefs.userResponse?.is_email_verified != null
                            && Prefs.userResponse?.is_email_verified!!.isNotEmpty() && Prefs.userResponse?.is_email_verified
                            == Enums.Type.Y.toString()
                        ) {
                            // Home opens only when is_email_verified equals the string of
                            // Enums.Type.Y; this screen is then finished, so back does not return
                            // to login.
                            HomeNewActivity.startActivity(this@LoginSignupActivity)
                            MyApplication.callSubscribeTo()
                            finish()
                        } else {
                            // An unverified email keeps the user on this screen with a notice
                            // instead of opening home.
                            showCheckMailDialog()
                        }
                    }
                } else checkResponse(response, true, true)
            }, Consumer<Throwable> { e ->
                showProgress(false)
                e.printStackTrace()
                checkResponse(Result.error(e), true, true)
            })
    }

    /**
     * Reads Prefs.userResponse with non-null assertions; the only shown caller runs it right after
     * assigning a non-null result there.
     */
    private fun logUXCamp() {
        val params: HashMap<String, String> = HashMap<String, String>()
        params.put("title", "Logged In")
        params.put("User ID", Prefs.userResponse!!.id.toString() + "")
        params.put("User Name", Prefs.userResponse!!.first_name.toString() + "")

        UXCam.logEvent("logged_in", params)

    }

    //Asks the user to verify the e-mail address
    private fun showCheckMailDialog() {
        // Not cancelable, so back presses and outside taps leave it open; only a tap on the header
        // closes it, and the user stays on the login screen.
        val dialog = Dialog(this, R.style.ThemeDialog)
        dialog.setCancelable(false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_thank_you)
        dialog.setCancelable(false)

        val tvContent: TextView
        val tvTitle: TextView
        val rlHeader: RelativeLayout

        tvTitle = dialog.findViewById(R.id.tvTitle)
        tvContent = dialog.findViewById(R.id.tvContent)
        rlHeader = dialog.findViewById(R.id.rlHeader)

        tvTitle.text = getString(R.string.login)
        tvContent.text = getString(R.string.check_email)

        rlHeader.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    //Social Media & Twitters activities
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result goes to both the Facebook and Twitter handlers whatever the request code;
        // the Google account is parsed only for RC_SIGN_IN.
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) callbackManager!!.onActivityResult(
            requestCode,
            resultCode,
            data
        )
        if (client != null) client.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * On success, the session token is kept in twAuth before fetchTwitterImage runs, because that
     * method sends twAuth as the access token. Failure shows a toast.
     */
    private fun customLoginTwitter() {
        client.authorize(this, object : Callback<TwitterSession>() {
            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>) {
                twAuth = result.data.authToken.token
                fetchTwitterImage()
            }

            override fun failure(exception: TwitterException) {
                Utils.showToast(
                    this@LoginSignupActivity,
                    getString(R.string.failed_to_authenticate),
                    true
                )
            }
        })
    }

    /**
     * Returns true once the share intent aimed at the Twitter package has been built without an
     * exception; onClick starts the Twitter login only on true.
     */
    private fun isCheckTwitter(): Boolean {
        try {
            val twitterIntent = Intent(Intent.ACTION_SEND)
            twitterIntent.type = "text/plain"
            twitterIntent.setPackage("com.twitter.android")
            twitterIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            twitterIntent.putExtra(Intent.EXTRA_TEXT, "")
            return true
        } catch (e: PackageManager.NameNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android&hl=en")
            startActivity(i)
        } catch (e: Exception) {
        }

        return false

    }

    private fun initSocialLogin() {
        // Requests the email scope and signs out right away, so a cached Google account is not
        // silently reused.
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient!!.signOut()

        // The Facebook callback is registered once, here; logins started from onClick report to it
        // through callbackManager in onActivityResult.
        callbackManager = CallbackManager.Factory.create()
        // Callback registration
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {

                override fun onCancel() {

                }

                override fun onError(exception: FacebookException) {

                    // An authorization error with a token still present clears that token, so the
                    // next tap begins from a logged-out state.
                    if (exception is FacebookAuthorizationException) {
                        if (AccessToken.getCurrentAccessToken() != null) {
                            LoginManager.getInstance().logOut()
                        }
                    }


                }

                // A successful login fires a Graph "me" request; its callback reads name and
                // email, while the social id comes from the access token's user id rather than the
                // JSON.
                override fun onSuccess(loginResult: LoginResult) {
                    val request = GraphRequest.newMeRequest(
                        loginResult.accessToken,
                        object : GraphRequest.GraphJSONObjectCallback {
                            override fun onCompleted(`object`: JSONObject, response: GraphResponse) {
                                try {

                                    // A missing key yields an empty string, so a profile without
                                    // "email" still logs in, with social_email as "".
                                    val social_email =
                                        if (`object`.has("email")) `object`.getString(
                                            "email"
                                        ) else ""
                                    val social_name =
                                        if (`object`.has("name")) `object`.getString("name") else ""
                                    val token_for_business =
                                        loginResult.accessToken
                                    val access_token = token_for_business.token
                                    val social_id = token_for_business.userId
                                    val social_type = Enums.RegisteredBy.FACEBOOK.toString()
                                    // Only a missing or empty user id stops the flow with a toast;
                                    // empty name or email are sent as they are.
                                    if (!social_id.isNullOrEmpty()) {
                                        callSocialLoginAPI(
                                            social_id,
                                            social_name,
                                            social_email,
                                            social_type,
                                            access_token
                                        )
                                    } else Utils.showToast(
                                        this@LoginSignupActivity,
                                        getString(R.string.plz_try_again),
                                        true
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            }
                        })


                    // The fields must be set before executeAsync; id, link and picture are asked
                    // for but only name and email are read from the reply.
                    val parameters = Bundle()
                    parameters.putString("fields", "id,name,link,email,picture")
                    request.parameters = parameters
                    request.executeAsync()
                }
            })
    }

    /**
     * getResult throws ApiException when sign-in failed or was cancelled, and the empty catch
     * drops that case silently. A null account shows a toast. Null email, name or id become empty
     * strings.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {
                val social_email =
                    if (account.email.isNullOrEmpty()) "" else account.email!!
                val social_name =
                    if (account.displayName.isNullOrEmpty()) "" else account.displayName!!
                val social_id = if (account.id.isNullOrEmpty()) "" else account.id!!
                var access_token: String = ""
                // GoogleAuthUtil.getToken blocks and may not run on the main thread, so it runs on
                // a worker thread; the login call is then posted back with runOnUiThread.
                Thread(Runnable {
                    kotlin.run {
                        try {
                            access_token = GoogleAuthUtil.getToken(
                                applicationContext,
                                account.account,
                                "oauth2:email profile",
                                Bundle()
                            )
                            Log.d("access_token", "accessToken daw: received")

                        } catch (e: IOException) {
                            e.printStackTrace()
                        } catch (e: GoogleAuthException) {
                            e.printStackTrace()
                        }
                        // If fetching the token threw, access_token is still "" and the login call
                        // goes ahead with it; only an empty social id stops it with a toast.
                        runOnUiThread(Runnable {
                            kotlin.run {
                                if (!TextUtils.isEmpty(social_id))
                                    callSocialLoginAPI(
                                        social_id,
                                        social_name,
                                        social_email,
                                        Enums.RegisteredBy.GOOGLE.toString(),
                                        access_token
                                    )
                                else Utils.showToast(
                                    this@LoginSignupActivity,
                                    getString(R.string.plz_try_again),
                                    true
                                )
                            }
                        })

                    }

                }).start()

            } else Utils.showToast(this, getString(R.string.plz_try_again), true)
        } catch (e: ApiException) {


        }
    }

    /**
     * Returns the signed-in Twitter session, or null when there is none.
     */
    private fun getTwitterSession(): TwitterSession? {
        val twitterSessionManager = TwitterCore.getInstance().sessionManager
        return twitterSessionManager.activeSession
    }

    /**
     * Asks Twitter to verify the session's credentials, requesting the email, then forwards the
     * user id, name and email, with the token saved in twAuth, to callSocialLoginAPI. With no
     * active session it shows a toast and makes no request.
     */
    @SuppressLint("CheckResult")
    fun fetchTwitterImage() {
        val session = getTwitterSession()
        if (session != null) {
            val twitterApiClient = TwitterCore.getInstance().apiClient

            twitterApiClient.accountService
                .verifyCredentials(true, false, true).enqueue(object : Callback<User>() {
                    override fun success(result: com.twitter.sdk.android.core.Result<User>) {
                        // The numeric user id is turned into text, for example 12345 becomes
                        // "12345", so the emptiness check below cannot stop it.
                        val social_id = "" + result.data.id
                        val social_name = if (result.data.name.isNullOrEmpty()) "" else result.data.name
                        val social_email =
                            if (result.data.email.isNullOrEmpty()) "" else result.data.email
                        val social_type = Enums.RegisteredBy.TWITTER.toString()
                        val access_token = twAuth
                        if (social_id.isNotEmpty()) {
                            callSocialLoginAPI(
                                social_id,
                                social_name,
                                social_email,
                                social_type,
                                access_token
                            )
                        }
                    }

                    override fun failure(exception: TwitterException) {
                        Utils.showToast(
                            this@LoginSignupActivity,
                            getString(R.string.failed_to_authenticate),
                            true
                        )

                    }
                })
        } else Utils.showToast(this, getString(R.string.first_to_twitter_auth_to_verify), true)
    }

    /**
     * Offline, nothing happens: no request, no progress and no message. The name is not sent to
     * the server; it is used only when an unknown user is forwarded to signup.
     */
    fun callSocialLoginAPI(
        social_id: String,
        social_name: String,
        social_email: String,
        social_type: String,
        access_token: String,
    ) {
        Log.e("access_token", "access_token : received")
        if (Utils.isOnline(this@LoginSignupActivity)) {
            showProgress(true)
            MyApplication.apiService!!.usersSocialLogin(
                fillSocialLoginData(
                    social_id,
                    social_email,
                    social_type,
                    access_token
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { Userresponse ->
                    showProgress(false)
                    // A successful response stores its body as the access token and then loads the
                    // profile with callUserDetailsAPI.
                    if (Userresponse!!.response()!!.isSuccessful) {
                        val userResponse = Userresponse.response()!!.body()
                        if (userResponse != null) {
                            Prefs.accessToken = userResponse
                            callUserDetailsAPI()
                        }
                    } else {
                        try {
                            // The error body is parsed to tell an unknown social account from
                            // other failures; parse errors and a missing message are swallowed by
                            // the empty catch.
                            val up = getErrorResponseSignup(Userresponse.response()?.errorBody())
                            if (up != null) {
                                // "user_not_exist" sends the user to the social signup screen with
                                // the id, name, email and type already known, so they can finish
                                // registering.
                                if (up.error_code == "user_not_exist") {
                                    SignupActivity.startActivitySocial(
                                        this@LoginSignupActivity,
                                        social_id,
                                        social_name,
                                        social_email,
                                        social_type
                                    )
                                } else {
                                    val message = up.message!!
                                    Utils.showToast(this@LoginSignupActivity, message, true)
                                }
                            }
                        } catch (e: Exception) {

                        }
                        // Every non-successful response clears the stored profile, whichever
                        // branch ran above.
                        Prefs.userResponse = null
                    }
                }, Consumer { throwable ->
                    Prefs.userResponse = null
                    showProgress(false)
                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                })
        }

    }

    /**
     * Parses the error JSON with Gson. An empty body makes fromJson return null, so the assertion
     * throws, the exception is caught, and null is returned; a malformed body also ends in the
     * catch.
     */
    private fun getErrorResponseSignup(error: ResponseBody?): BaseResponseSignUp? {
        val gson = Gson()
        var up: BaseResponseSignUp? = null
        try {
            up = gson.fromJson(error?.charStream(), BaseResponseSignUp::class.java)
            up!!.message = up.message
        } catch (e: Exception) {
        }
        return up
    }

    private fun fillSocialLoginData(
        social_id: String,
        social_email: String,
        social_type: String,
        access_token: String,
    ): Signup {
        // Builds the social login request from the stored device token, the social fields and the
        // coordinates currently held in Utils.
        val request = Signup()
        request.device_token = Prefs.deviceToken
        request.email = social_email
        request.social_id = social_id
        request.registered_by = social_type
        request.lat = Utils.myLatitude
        request.lng = Utils.myLongitude
        request.access_token = access_token
        return request
    }

    //CHECK AND REQUEST THE FINE LOCATION PERMISSION
    private fun checkAndRequestPermissionsStore(): Boolean {
        // Returns true only when fine location is already granted; otherwise it starts the system
        // request and returns false, and the answer arrives later in onRequestPermissionsResult.
        val accessFineLocation =
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val listPermissionsNeeded = ArrayList<String>()
        if (accessFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (!listPermissionsNeeded.isEmpty()) {
            val permissions = listPermissionsNeeded.toTypedArray()
            ActivityCompat.requestPermissions(this, permissions, RC_ACCESS_FINE_LOCATION_PERMISSIONS)
            return false
        }
        return true
    }


    // Check if permissions is granted for our application
    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Only the location code is handled, and grantResults[0] is read because exactly one
        // permission is requested; an empty array, given when the request is interrupted, is
        // ignored.
        when (requestCode) {
            RC_ACCESS_FINE_LOCATION_PERMISSIONS -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getLocation()
                }
            }
        }
    }

    /**
     * Fetch current location of the device
     */
    private fun getLocation() {
        findCurrentPlaceWithPermissions()
    }

    override fun onDestroy() {
        // Stops the last tracker made by findCurrentPlaceWithPermissions before the activity goes
        // away.
        locationTrack?.stop()
        super.onDestroy()
    }

    /**
     * Every shown caller reaches this method only after the fine-location permission has been
     * confirmed or just granted.
     */
    @SuppressLint("MissingPermission")
    private fun findCurrentPlaceWithPermissions() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false

        try {
            // A provider that throws on the check counts as disabled, the same as one that is
            // switched off.
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (e: Exception) {
        }

        // With both GPS and network location off, a dialog offers the location settings; Cancel
        // closes this screen.
        if (!gps_enabled && !network_enabled) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.please_turn_on_your_phone_gps))
            builder.setPositiveButton(
                resources.getString(R.string.action_settings)
            ) { paramDialogInterface, paramInt ->
                val myIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(myIntent)
            }
            builder.setNegativeButton(
                getString(R.string.cancel)
            ) { paramDialogInterface, paramInt -> this@LoginSignupActivity.finish() }
            builder.show()

        } else {
            // A previous tracker is stopped before a new one replaces it, so repeated calls leave
            // only one running.
            locationTrack?.stop()
            locationTrack = LocationTrack(this)

            if (locationTrack!!.canGetLocation()) {

                val longitude: Double = locationTrack!!.getLongitude()
                val latitude: Double = locationTrack!!.getLatitude()

                // A coordinate of exactly 0.0 counts as no fix; latitude 0.0 with longitude 12.5
                // stores nothing and skips geocoding.
                if (latitude != 0.0 && longitude != 0.0) {
                    Prefs.myLatitude = "" + latitude
                    Prefs.myLongitude = "" + longitude
                    // Coordinates are stored as text, so 12.97 becomes "12.97". The address lookup
                    // runs on its own thread because Geocoder.getFromLocation blocks.
                    Thread { addressFull(latitude, longitude) }.start()
                }
            } else
                locationTrack!!.showSettingsAlert()
        }
    }

    /**
     * Stores the first address line found for the given coordinates
     */
    private fun addressFull(LATITUDE: Double, LONGITUDE: Double) {
        // Runs on a worker thread and asks the geocoder for at most one match. Prefs.myLocation is
        // updated only when that match has a non-empty first address line. An IOException is
        // printed and leaves the stored location as it was.
        try {
            val geocoder: Geocoder = Geocoder(this, Locale.getDefault())
            val addresses: List<Address> = geocoder.getFromLocation(
                LATITUDE,
                LONGITUDE,
                1
            ) // Here 1 represent max location result to returned

            if (addresses != null && !addresses.isEmpty()) {
                val returnedAddress: Address = addresses.get(0)
                if (!returnedAddress.getAddressLine(0).isNullOrEmpty())
                    Prefs.myLocation = returnedAddress.getAddressLine(0)
            }
        } catch (e: IOException) {

            e.printStackTrace()
        }
    }

    /**
     * Pager adapter over the activity's shared banner list; the activity builds a new adapter
     * after each refill instead of notifying this one. Each page's inflated view is itself the key
     * object, which isViewFromObject compares by identity and destroyItem removes.
     */
    class MyViewPagerAdapter(loginSignupActivity: Context, loginBannerList: ArrayList<LoginBanner>) :
        PagerAdapter() {

        private var layoutInflater: LayoutInflater? = null
        var context: Context? = loginSignupActivity
        var mList = loginBannerList

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            layoutInflater =
                context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val view = layoutInflater!!.inflate(R.layout.view_login_banner, container, false)
            val tvTitleTutorial = view.findViewById<TextView>(R.id.tvTitleTutorial)
            val ivCategory = view.findViewById<ImageView>(R.id.ivCategory)
            val item = mList[position]

            // Id 0 marks the local placeholder page and shows the bundled drawable; other items
            // load their image URL with a placeholder, or show only the placeholder when the URL
            // is null or empty.
            if (item.id == 0)
                ivCategory.setImageResource(R.drawable.login_first_image)
            else {
                if (!item.image.isNullOrEmpty())
                    ImageSetter.loadImage(
                        context!!,
                        item.image,
                        R.mipmap.placeholder_320,
                        ivCategory
                    )
                else ivCategory.setImageResource(R.mipmap.placeholder_320)
            }
            // A null or empty title clears the text, so a page never shows an earlier page's
            // title.
            if(!item.title.isNullOrEmpty())
                tvTitleTutorial.text = item.title
            else
                tvTitleTutorial.text = ""

            // The page must be added to the container before its view is returned as the key.
            container.addView(view)
            return view
        }

        override fun getCount(): Int {
            // Reads the size of the shared list when called, so it follows any in-place change to
            // that list.
            return mList.size
        }


        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)
        }
    }

    override fun onTimerTick(type: Int) {
        // Advances one page and wraps from the last to the first; with three banners, page 2 goes
        // to 0 and page 1 goes to 2.
        if (viewPager.currentItem == loginBannerList.size - 1) {
            viewPager.currentItem = 0
        } else {
            viewPager.setCurrentItem(viewPager.currentItem + 1)
        }
    }

    override fun onTimerResume(type: Int) {

    }

    override fun onTimerPause(type: Int) {

    }

    override fun onTimerFinish(type: Int) {


    }


}
