/*
 * Runs the login screen: email and password login, Facebook, Google and Twitter sign-in, and a
 * location lookup whose coordinates go into Prefs. Each login path ends in a backend call
 * (usersLogin or usersSocialLogin). A successful body is stored as Prefs.accessToken, and then
 * callUserDetailsAPI loads the profile into Prefs.userResponse and either opens HomeNewActivity or
 * asks the user to verify their email. A failed login clears Prefs.userResponse, and an unknown
 * social account is passed to SignupActivity with the data the provider returned. Social clients
 * are created in onCreate, and onActivityResult routes provider results back into their callbacks.
 */
package com.brarenor.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brarenor.R
import com.brarenor.location.LocationTrack
import com.brarenor.model.BaseResponseSignUp
import com.brarenor.model.request.Signup
import com.brarenor.utils.Enums
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.TimeManager
import com.brarenor.utils.Utils
import com.brarenor.webservices.ApiService
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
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
import com.google.gson.Gson
import com.twitter.sdk.android.core.Callback
import com.twitter.sdk.android.core.TwitterCore
import com.twitter.sdk.android.core.TwitterException
import com.twitter.sdk.android.core.TwitterSession
import com.twitter.sdk.android.core.identity.TwitterAuthClient
import com.twitter.sdk.android.core.models.User
import com.uxcam.UXCam
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.util.Locale
import okhttp3.ResponseBody
import retrofit2.adapter.rxjava2.Result

/**
 * Serves as the click listener for every tappable view and as the TimeManager.OnTimeChanger; of
 * the timer callbacks only onTimerTick does any work.
 */
class LoginActivity : BaseActivity(), View.OnClickListener, TimeManager.OnTimeChanger {
    private lateinit var ivScooterOnly: ImageView
    private lateinit var tvTitleLogin: TextView
    private lateinit var tvSignUp: TextView
    private lateinit var ivFacebook: ImageView
    private lateinit var ivTwitter: ImageView
    private lateinit var ivGooglePlus: ImageView
    private lateinit var passwordCheckBox: CheckBox
    private lateinit var edtEmail: EditText
    private lateinit var edtPassword: EditText
    private lateinit var btnLogin: Button
    private lateinit var tvForgotPassword: TextView
    private lateinit var llSignup: LinearLayout
    /**
     * Moves through 0, 1, 2 in onTimerTick, starting at 0.
     */
    private var lastImage: Int? = 0

    //Social Login
    private var mGoogleSignInClient: GoogleSignInClient? = null

    /**
     * Created in initSocialLogin; customLoginTwitter dereferences it with !!, so it must be set
     * before a Twitter tap is handled.
     */
    private var client: TwitterAuthClient? = null
    /**
     * Facebook callback manager registered with LoginManager in initSocialLogin; onActivityResult
     * feeds it results so the registered FacebookCallback fires.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Token saved by customLoginTwitter and read later in fetchTwitterImage's success callback; it
     * stays empty until a Twitter authorization succeeds.
     */
    private var twAuth: String = ""

    //Permission
    private var locationTrack: LocationTrack? = null

    companion object {
        /**
         * Request code for the Google sign-in intent; onActivityResult parses a Google account
         * only for this code.
         */
        private const val RC_SIGN_IN = 1234
        /**
         * Request code for the location permission prompt, matched in onRequestPermissionsResult.
         */
        private const val RC_ACCESS_FINE_LOCATION_PERMISSIONS = 800

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_login
    }

    /**
     * Order matters: initViews assigns the lateinit views that setViews uses, and initSocialLogin
     * creates the clients that the click handlers dereference with !!. Location is read at once
     * only if fine-location permission is already granted; otherwise the prompt is shown and
     * onRequestPermissionsResult continues the flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val screenName = getString(R.string.login)
        setScreenName(screenName)
        setFullScreen()

        initViews()
        setViews()
        initSocialLogin()
        if (checkAndRequestPermissionsStore()) {
            getLocation()
        }
    }

    /**
     * Init Views Values
     */
    private fun initViews() {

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
        llSignup = findViewById(R.id.llSignup)

        val fontDetailsTitle = getString(R.string.anywhere_msg)
        // Html.FROM_HTML_MODE_LEGACY needs API 24 (N), so older devices use the single-argument
        // fromHtml; both branches render the same HTML string resource.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvTitleLogin.text = Html.fromHtml(fontDetailsTitle, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvTitleLogin.text = Html.fromHtml(fontDetailsTitle)
        }
        val fontDetailsTitle11 = getString(R.string.do_not_have_account_signup)
        // Same version split, for the sign-up prompt text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvSignUp.text = Html.fromHtml(fontDetailsTitle11, Html.FROM_HTML_MODE_LEGACY)
        } else {
            tvSignUp.text = Html.fromHtml(fontDetailsTitle11)
        }
    }

    /**
     * Set Views Click Listener
     */
    private fun setViews() {
        ivScooterOnly.setOnClickListener(this)
        tvForgotPassword.setOnClickListener(this)
        llSignup.setOnClickListener(this)
        btnLogin.setOnClickListener(this)
        ivFacebook.setOnClickListener(this)
        ivTwitter.setOnClickListener(this)
        ivGooglePlus.setOnClickListener(this)

        // Both social buttons are made visible at runtime, whatever the layout sets.
        ivGooglePlus.visibility = View.VISIBLE
        ivTwitter.visibility = View.VISIBLE

        // Checked shows the password as plain text (TYPE_CLASS_TEXT); unchecked adds
        // TYPE_TEXT_VARIATION_PASSWORD to mask it again.
        passwordCheckBox.setOnCheckedChangeListener { _: CompoundButton, show: Boolean ->
            edtPassword.inputType = (if (show) InputType.TYPE_CLASS_TEXT else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
            // Puts the cursor back at the end of the text after the input type changes, so typing
            // continues where it left off.
            edtPassword.setSelection(edtPassword.text.length)
        }
    }

    private fun shoInfo() {
        val dialogCodePopUp = Dialog(this, R.style.ThemeDialog)
        dialogCodePopUp.setCancelable(false)
        dialogCodePopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCodePopUp.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogCodePopUp.setContentView(R.layout.dialog_select_env)
        dialogCodePopUp.setCancelable(false)
        val tvCancel = dialogCodePopUp.findViewById<TextView>(R.id.tvCancel)
        val tvLive = dialogCodePopUp.findViewById<TextView>(R.id.tvLive)
        val tvDev = dialogCodePopUp.findViewById<TextView>(R.id.tvDev)
        val tvSIT = dialogCodePopUp.findViewById<TextView>(R.id.tvSIT)
        val tvInternal = dialogCodePopUp.findViewById<TextView>(R.id.tvInternal)

        tvInternal.setOnClickListener {
            Prefs.devUrl = "https://internal.parcelhub.example/"
            MyApplication.apiService = ApiService.create()
            dialogCodePopUp.dismiss()
        }

        tvLive.setOnClickListener {
            Prefs.devUrl = "https://live.parcelhub.example/"
            MyApplication.apiService = ApiService.create()
            dialogCodePopUp.dismiss()
        }
        tvSIT.setOnClickListener {
            Prefs.devUrl = "https://sit.parcelhub.example/"
            MyApplication.apiService = ApiService.create()
            dialogCodePopUp.dismiss()
        }

        tvDev.setOnClickListener {
            Prefs.devUrl = "https://dev.parcelhub.example/"
            MyApplication.apiService = ApiService.create()
            dialogCodePopUp.dismiss()
        }
        tvCancel.setOnClickListener { dialogCodePopUp.dismiss() }

        dialogCodePopUp.show()
    }

    /**
     * On Click Listener
     *
     * @param view - View
     */
    override fun onClick(view: View?) {
        // Dispatches by view id; a null view or an id not listed here does nothing.
        when (view?.id) {
            R.id.ivScooterOnly -> {
            }
            R.id.tvForgotPassword -> ForgotPasswordActivity.startActivity(this)
            R.id.llSignup -> {
                // Opens sign-up and also repeats the permission check, so a location lookup is
                // tried again, or the prompt shown again, while sign-up starts.
                SignupActivity.startActivity(this)
                if (checkAndRequestPermissionsStore()) {
                    getLocation()
                }
            }
            R.id.btnLogin -> {
                // Only input that passes validation reaches the network; validateInput shows its
                // own toast when it fails.
                if (validateInput()) {
                    callLoginAPI()
                }
            }
            R.id.ivFacebook -> {
                // Logging out first drops any cached Facebook session before the login starts; the
                // result arrives through onActivityResult at the callback registered in
                // initSocialLogin.
                LoginManager.getInstance().logOut()
                LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    listOf("public_profile", "email")
                )
            }
            // customLoginTwitter runs only when isCheckTwitter returns true.
            R.id.ivTwitter -> if (isCheckTwitter()) {
                customLoginTwitter()
            }
            R.id.ivGooglePlus -> {
                // Signing out before building the intent clears the previously used Google
                // account; the chosen account comes back through onActivityResult with RC_SIGN_IN.
                mGoogleSignInClient!!.signOut()
                val signInIntent = mGoogleSignInClient!!.signInIntent
                startActivityForResult(signInIntent, RC_SIGN_IN)
            }
        }
    }


    /**
     * Fill Input Detail for API parameter
     *
     * @return - Signup
     */
    private fun fillLoginData(): Signup {
        // Email and password are trimmed, so spaces around either value are not sent; the
        // coordinates come from Utils.myLatitude and myLongitude, not from the Prefs values that
        // findCurrentPlaceWithPermissions writes.
        val mSignup = Signup()

        mSignup.email = edtEmail.text.toString().trim()
        mSignup.password = edtPassword.text.toString().trim()
        mSignup.lat = Utils.myLatitude
        mSignup.lng = Utils.myLongitude

        return mSignup
    }

    /**
     * Call Login API
     *
     */
    private fun callLoginAPI() {
        // When Utils.isOnline returns false, nothing more happens here: no progress indicator and
        // no request.
        if (Utils.isOnline(this)) {
            showProgress(true)

            val apiService = MyApplication.apiService!!
            // The request runs on the IO scheduler and both callbacks run on the main thread, so
            // they can update views, show dialogs and start activities.
            apiService.usersLogin(fillLoginData()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ baseResponse ->
                        showProgress(false)
                        // For an accepted response the body is stored as the access token, and
                        // only then is the profile requested; a null body ends the flow with no
                        // message.
                        if (checkResponse(baseResponse, false, true)) {
                            val baseResponse1 = baseResponse.response()!!.body()
                            if (baseResponse1 != null) {
                                Prefs.accessToken = baseResponse1
                                callUserDetailsAPI()
                            }
                        } else {

                            try {
                                // The error body is parsed to read error_code: 403 opens the
                                // verify-email dialog with the server message, and any other code
                                // shows the message as a toast.
                                val errorResponse = getErrorResponse(baseResponse.response()?.errorBody())
                                if (errorResponse != null) {
                                    if (errorResponse.error_code != null && errorResponse.error_code == 403) {
                                        checkMail(errorResponse.message!!)
                                    } else {
                                        Utils.showToast(this, errorResponse.message!!, true)
                                    }
                                } else {
                                    // No parsable error body, or any exception while parsing or
                                    // reading the message (including a null message hitting !!),
                                    // falls back to checkResponse with its second flag set to
                                    // true.
                                    checkResponse(baseResponse, true, true)
                                }
                            } catch (e: Exception) {
                                checkResponse(baseResponse, true, true)
                            }
                            // A failed login never leaves a stored profile behind.
                            Prefs.userResponse = null
                        }
                    }) { throwable ->
                        Prefs.userResponse = null
                        showProgress(false)
                        throwable.printStackTrace()
                        // Network and stream errors are wrapped with Result.error so they go
                        // through the same checkResponse handling as HTTP errors.
                        checkResponse(Result.error(throwable), true, true)
                    }
        }
    }

    /**
     * Shows the verify-email dialog: back can cancel it, the header closes it, and Resend calls
     * the resend API before dismissing it.
     */
    private fun checkMail(des: String) {
        val dialogSuccess = Dialog(this, R.style.ThemeDialog)
        dialogSuccess.setCancelable(true)
        dialogSuccess.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogSuccess.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogSuccess.setContentView(R.layout.dialog_email)

        val tvContent = dialogSuccess.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialogSuccess.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialogSuccess.findViewById<RelativeLayout>(R.id.rlHeader)
        val tvResendMail = dialogSuccess.findViewById<TextView>(R.id.tvResendMail)

        tvTitle.text = getString(R.string.verify_your_email)
        // Replaces each literal backslash-n pair in the server text with the br1234 string
        // resource; for example, "Check inbox\\nThen log in" becomes "Check inbox", then that
        // resource, then "Then log in".
        tvContent.text = des.replace("\\n", getString(R.string.br1234))

        rlHeader.setOnClickListener { dialogSuccess.dismiss() }

        tvResendMail.setOnClickListener {
            callResendVerificationLinkAPI()
            dialogSuccess.dismiss()
        }

        dialogSuccess.show()
    }

    /**
     * Request body for resending the verification link; only the trimmed email is set, read from
     * the field at the moment Resend is tapped.
     */
    private fun fillLoginData11(): Signup {
        val mSignup = Signup()
        mSignup.email = edtEmail.text.toString().trim()
        return mSignup
    }

    /**
     * Call API to resend the email verification link
     *
     */
    private fun callResendVerificationLinkAPI() {
        // Offline means no request is made; a response is reported through checkResponse, while a
        // thrown error only hides the progress and prints the stack trace.
        if (Utils.isOnline(this)) {
            showProgress(true)

            val apiService = MyApplication.apiService!!
            apiService.resendVerificationLink(fillLoginData11()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ profileResponseResult ->
                        showProgress(false)
                        checkResponse(profileResponseResult, true, true)
                    }) { throwable ->
                        showProgress(false)

                        throwable.printStackTrace()
                    }
        }
    }

    /**
     * Call API For Profile Details
     *
     */
    fun callUserDetailsAPI() {

        // In this file it is called only right after a login response has been stored in
        // Prefs.accessToken; unlike the login calls, there is no online check here.
        showProgress(true)

        val apiService = MyApplication.apiService!!
        apiService.getUserDetails().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profileResponseResult ->
                    showProgress(false)

                    // Both an accepted response and a non-null body are needed before the profile
                    // result is read; otherwise the response goes to checkResponse with its second
                    // flag set to true.
                    if (checkResponse(profileResponseResult, false, true) && profileResponseResult?.response()?.body() != null) {
                        if (profileResponseResult.response()!!.body()!!.result != null) {
                            // The profile is stored before logUXCamp, which reads id and
                            // first_name from Prefs.userResponse with !!.
                            Prefs.userResponse = profileResponseResult.response()!!.body()!!.result
                            logUXCamp()
                            // The chain comes down to is_email_verified being equal to
                            // Enums.Type.Y as a string; null, empty or any other value shows the
                            // check-email dialog and keeps this screen open.
                            if (Prefs.userResponse != null && Prefs.userResponse!!.is_email_verified != null && Prefs.userResponse!!.is_email_verified!!.isNotEmpty() && Prefs.userResponse!!.is_email_verified == Enums.Type.Y.toString()) {
                                // Verified users go to the home screen, and finish takes the login
                                // screen off the back stack after the subscription call.
                                HomeNewActivity.startActivity(this)
                                MyApplication.callSubscribeTo()
                                finish()
                            } else {
                                showCheckMailDialog()
                            }
                        }
                    } else {
                        checkResponse(profileResponseResult, true, true)
                    }
                }) { throwable ->
                    showProgress(false)

                    throwable.printStackTrace()
                    checkResponse(Result.error(throwable), true, true)
                }

    }

    /**
     * Sends a logged_in UXCam event with a title, the user id and the first name; each value is
     * made a string by prefixing an empty string, so a null first_name is sent as the text null.
     */
    private fun logUXCamp() {
        val map = HashMap<String, Any>()
        map["title"] = "Logged In"
        map["User ID"]="" + Prefs.userResponse!!.id
        map["User Name"]="" + Prefs.userResponse!!.first_name
        UXCam.logEvent("logged_in",map)
    }

    /**
     * Show check email dialog
     */
    private fun showCheckMailDialog() {
        // A dialog that cannot be cancelled; only a tap on the header closes it, and the user
        // stays on the login screen.
        val dialogCodePopUp = Dialog(this, R.style.ThemeDialog)
        dialogCodePopUp.setCancelable(false)
        dialogCodePopUp.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialogCodePopUp.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogCodePopUp.setContentView(R.layout.dialog_thank_you)
        dialogCodePopUp.setCancelable(false)
        val tvContent = dialogCodePopUp.findViewById<TextView>(R.id.tvContent)
        val tvTitle = dialogCodePopUp.findViewById<TextView>(R.id.tvTitle)
        val rlHeader = dialogCodePopUp.findViewById<RelativeLayout>(R.id.rlHeader)

        tvTitle.text = getString(R.string.login)
        tvContent.text = getString(R.string.check_email)

        rlHeader.setOnClickListener { dialogCodePopUp.dismiss() }

        dialogCodePopUp.show()
    }

    /**
     * Validate Email and Password
     */
    private fun validateInput(): Boolean {
        // Checks run in order and stop at the first failure, which shows one toast: empty email,
        // then an email Utils.isEmailValid rejects, then empty password. For example, an email of
        // three spaces trims to empty and gives plz_enter_email without looking at the password.
        val isValid: Boolean = if (edtEmail.text.toString().trim().isEmpty()) {
            Utils.showToast(this, getString(R.string.plz_enter_email),
                    true)
            false
        } else if (!Utils.isEmailValid(edtEmail.text.toString().trim())) {
            Utils.showToast(this,
                    getString(R.string.plz_enter_valid_email),
                    true)
            false
        } else if (edtPassword.text.toString().trim().isEmpty()) {
            Utils.showToast(this,
                    getString(R.string.plz_enter_password), true)
            false
        } else {
            true
        }
        return isValid

    }

    /**
     * Every result is passed to the Facebook callback manager and the Twitter client whatever its
     * request code; only RC_SIGN_IN is parsed here as a Google sign-in.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
        client?.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    /**
     * Authorizes through the Twitter auth client; on success the session token is kept in twAuth
     * before fetchTwitterImage, whose callback sends that token to the backend. Failure only shows
     * a toast.
     */
    private fun customLoginTwitter() {
        client!!.authorize(this, object : Callback<TwitterSession>() {
            override fun success(result: com.twitter.sdk.android.core.Result<TwitterSession>) {
                val twitterSession = result.data
                twAuth = twitterSession.authToken!!.token

                fetchTwitterImage()
            }

            override fun failure(e: TwitterException) {
                Utils.showToast(this@LoginActivity, getString(R.string.failed_to_authenticate), true)
            }
        })
    }

    /**
     * Builds a plain-text share intent aimed at the com.twitter.android package and returns true
     * once that completes; a NameNotFoundException opens the store listing for that package and
     * returns false, and any other exception returns false with no message.
     */
    private fun isCheckTwitter(): Boolean {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)

            shareIntent.type = "text/plain"
            shareIntent.setPackage("com.twitter.android")

            val shareBody = ""

            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)

            return true
        } catch (e: PackageManager.NameNotFoundException) {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.twitter.android&hl=en")
            startActivity(i)
        } catch (e: Exception) {

        }

        return false
    }

    /**
     * The Google options request the email so handleSignInResult can read account.email, and
     * signOut clears any earlier Google session at start-up.
     */
    private fun initSocialLogin() {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build()


        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
        mGoogleSignInClient!!.signOut()

        client = TwitterAuthClient()

        callbackManager = CallbackManager.Factory.create()
        // The Facebook callback is registered once here; each later logInWithReadPermissions
        // result reaches it through callbackManager in onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager!!,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {

                        // Asks the Graph API for the current user; the callback reads email and
                        // name only if they are present, so a missing field is sent as an empty
                        // string.
                        val request = GraphRequest.newMeRequest(
                                loginResult.accessToken
                        ) { `object`, _ ->

                            try {
                                var email = ""
                                if (`object`.has("email")) {
                                    email = `object`.getString("email")
                                }
                                var name = ""
                                if (`object`.has("name")) {
                                    name = `object`.getString("name")
                                }

                                val access_token = loginResult.accessToken.token
                                val id = loginResult.accessToken.userId
                                // The backend call uses the Facebook user id and token; without an
                                // id only a retry toast is shown.
                                if (!id.isNullOrEmpty()) {
                                    callSocialLoginAPI(
                                            id,
                                            name,
                                            email,
                                            Enums.RegisteredBy.FACEBOOK.toString(),
                                            access_token
                                    )
                                } else {
                                    Utils.showToast(
                                            this@LoginActivity,
                                            getString(R.string.plz_try_again),
                                            true
                                    )
                                }
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                        // Requests id, name, link, email and picture, though the callback reads
                        // only email and name.
                        val parameters = Bundle()
                        parameters.putString(
                                "fields",
                                "id,name,link,email,picture"
                        )
                        request.parameters = parameters
                        // Runs asynchronously; its callback then calls callSocialLoginAPI.
                        request.executeAsync()
                    }

                    override fun onCancel() {
                    }

                    // On an authorization error, an existing access token is logged out so the
                    // next tap starts with no session; onCancel does nothing.
                    override fun onError(exception: FacebookException) {
                        if (exception is FacebookAuthorizationException) {
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut()
                            }
                        }
                    }
                })
    }

    /**
     * Reads the Google account from the sign-in task; getResult throws ApiException when the
     * sign-in failed, and that is caught with no message shown. A missing email, name or id
     * becomes an empty string.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)
            if (account != null) {

                var email = ""
                if (!account.email.isNullOrEmpty()) {
                    email = account.email!!
                }

                var name = ""
                if (!account.displayName.isNullOrEmpty()) {
                    name = account.displayName!!
                }

                var id = ""
                if (!account.id.isNullOrEmpty()) {
                    id = account.id!!
                }

                var accessToken = ""

                // GoogleAuthUtil.getToken blocks and may not run on the main thread, so it runs on
                // a new thread; the backend call is posted back with runOnUiThread because it
                // touches views.
                val dataRunnable = Runnable {
                    try { // fetch an OAuth access token for the signed-in account
                        accessToken = GoogleAuthUtil.getToken(applicationContext, account.account, "oauth2:email profile", Bundle())
                        Log.d("access_token", "accessToken received")
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } catch (e: GoogleAuthException) {
                        e.printStackTrace()
                    }
                    // If fetching the token throws IOException or GoogleAuthException, accessToken
                    // stays empty and the login is still tried with that empty token, as long as
                    // id is not empty.
                    runOnUiThread {
                        if (!TextUtils.isEmpty(id)) {
                            callSocialLoginAPI(
                                    id,
                                    name,
                                    email,
                                    Enums.RegisteredBy.GOOGLE.toString(),
                                    accessToken
                            )
                        } else {
                            Utils.showToast(this, getString(R.string.plz_try_again), true)
                        }
                    }
                }
                val thread = Thread(dataRunnable)
                thread.start()
            } else {
                // A null account only shows a retry toast.
                Utils.showToast(this, getString(R.string.plz_try_again), true)
            }
        } catch (e: ApiException) {
        }
    }

    /**
     * Returns the Active Session, if available.
     *
     * @return TwitterSession
     */
    private val twitterSession: TwitterSession?
        get() {
            // Read fresh from TwitterCore's session manager on each access; null when no Twitter
            // session is active.
            val twitterCore = TwitterCore.getInstance()
            val sessionManager = twitterCore.sessionManager
            return sessionManager.activeSession
        }

    /**
     * Fetch Twitter User's Account Details
     */
    fun fetchTwitterImage() {
        // Account details are fetched only with an active session; without one, the user is told
        // to authorize Twitter first.
        if (twitterSession != null) {
            val twitterApiClient = TwitterCore.getInstance().apiClient
            val call = twitterApiClient.accountService
                    .verifyCredentials(true, false, true)
            call.enqueue(object : Callback<User>() {
                override fun failure(e: TwitterException) {
                    Utils.showToast(this@LoginActivity, getString(R.string.failed_to_authenticate), true)

                }

                override fun success(result: com.twitter.sdk.android.core.Result<User>) {
                    // A missing name or email becomes an empty string; the numeric user id becomes
                    // the social id, and twAuth, set by customLoginTwitter, is the token sent.
                    val user = result.data

                    var name = ""
                    if (user.name != null && !user.name.isNullOrEmpty()) {
                        name = user.name!!
                    }


                    var email = ""
                    if (user.email != null && !user.email.isNullOrEmpty()) {
                        email = user.email!!
                    }

                    val id = user.id.toString() + ""
                    if (id.isNotEmpty()) {
                        callSocialLoginAPI(
                                id,
                                name,
                                email,
                                Enums.RegisteredBy.TWITTER.toString(),
                                twAuth
                        )
                    }
                }
            })
        } else {
            Utils.showToast(this,
                    getString(R.string.first_to_twitter_auth_to_verify),
                    true)
        }
    }

    /**
     * Call Social Login API
     *
     * @param social_id   - social ID
     * @param social_name - social Name
     */
    fun callSocialLoginAPI(
            social_id: String?, social_name: String?,
            social_email: String?, social_type: String?, access_token: String?
    ) {
        // access_token is dereferenced with !!, so a null token throws here before the online
        // check; each provider in this file passes a non-null string, which is empty for Google
        // when the token fetch fails.
        Log.e("authTW", "access token length: " + access_token!!.length)
        if (Utils.isOnline(this)) {
            showProgress(true)

            val apiService = MyApplication.apiService!!
            apiService.usersSocialLogin(
                    fillSocialLoginData(
                            social_id,
                            social_email,
                            social_type,
                            access_token
                    )
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ baseResponse ->
                        showProgress(false)

                        // Unlike callLoginAPI, success here is decided by the HTTP status alone,
                        // not by checkResponse; a successful body becomes the access token and the
                        // profile is loaded next.
                        if (baseResponse.response()!!.isSuccessful) {
                            if (baseResponse.response()!!.body() != null) {
                                Prefs.accessToken = baseResponse.response()!!.body()!!
                                callUserDetailsAPI()
                            }
                        } else {
                            try {
                                val errorResponse = getErrorResponseSignup(baseResponse.response()?.errorBody())
                                if (errorResponse != null) {
                                    // user_not_exist sends the provider's id, name, email and type
                                    // to social sign-up; other codes show the server message as a
                                    // toast, and parse errors or a null message are swallowed with
                                    // no feedback.
                                    if (errorResponse.error_code != null && errorResponse.error_code == "user_not_exist") {
                                        SignupActivity.startActivitySocial(
                                                this,
                                                social_id,
                                                social_name!!, social_email, social_type
                                        )
                                    } else {
                                        Utils.showToast(this, errorResponse.message!!, true)
                                    }
                                }
                            } catch (e: Exception) {
                            }
                            // A failed social login also clears the stored profile.
                            Prefs.userResponse = null
                        }
                    }) { throwable ->
                        Prefs.userResponse = null
                        showProgress(false)

                        throwable.printStackTrace()
                        // Thrown errors go through checkResponse, as they do in callLoginAPI.
                        checkResponse(Result.error(throwable), true, true)
                    }
        }
    }

    /**
     * Fill Social Login Request Data
     *
     * @param social_id    - social ID
     * @param social_email - social Email
     * @param social_type  - social Type
     * @param access_token - social Access Token
     */
    private fun fillSocialLoginData(
            social_id: String?,
            social_email: String?,
            social_type: String?,
            access_token: String?
    ): Signup {
        // The display name is not sent in this request; it is used only for the SignupActivity
        // hand-off. The device token comes from Prefs and the coordinates from Utils.
        val mSignup = Signup()
        mSignup.device_token = Prefs.deviceToken
        mSignup.email = social_email
        mSignup.social_id = social_id
        mSignup.registered_by = social_type
        mSignup.lat = Utils.myLatitude
        mSignup.lng = Utils.myLongitude
        mSignup.access_token = access_token
        return mSignup
    }


    /**
     * Request for Permission
     */
    private fun checkAndRequestPermissionsStore(): Boolean {
        // Returns true only when fine location is already granted; otherwise it starts the request
        // and returns false, and the answer comes back through onRequestPermissionsResult.
        val permissionLocation = ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
        val listPermissionsNeeded = ArrayList<String>()
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }

        if (listPermissionsNeeded.isNotEmpty()) {
            ActivityCompat.requestPermissions(
                    this,
                    listPermissionsNeeded.toTypedArray(),
                    RC_ACCESS_FINE_LOCATION_PERMISSIONS
            )
            return false
        }
        return true
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Only a grant of the first, and only, requested permission starts the location
            // lookup; a denial does nothing.
            RC_ACCESS_FINE_LOCATION_PERMISSIONS -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation()
            }
        }
    }

    /**
     * Get user current location
     */
    private fun getLocation() {
        findCurrentPlaceWithPermissions()
    }

    /**
     * Stops the last tracker created by findCurrentPlaceWithPermissions before the activity is
     * destroyed.
     */
    override fun onDestroy() {
        locationTrack?.stop()
        super.onDestroy()
    }

    /**
     * Get user current location updated with permissions
     */
    private fun findCurrentPlaceWithPermissions() {
        // A provider whose check throws is counted as disabled.
        val manager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var GpsStatus: Boolean
        var NetworkStatus = false
        try {
            GpsStatus = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
            GpsStatus = false
        }
        try {
            NetworkStatus = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }
        // With both the GPS and network providers off, the dialog offers location settings or
        // Cancel, and Cancel closes the login screen entirely.
        if (!GpsStatus && !NetworkStatus) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(resources.getString(R.string.please_turn_on_your_phone_gps))
            builder.setPositiveButton(resources.getString(R.string.action_settings)) { _, _ ->
                val i = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(i)
            }
            builder.setNegativeButton(getString(R.string.cancel)) { _, _ ->

                finish()
            }
            builder.show()
        } else {
            // Stops any earlier tracker before replacing it, so only the newest one stays
            // referenced and is the one stopped in onDestroy.
            locationTrack?.stop()
            locationTrack = LocationTrack(this)
            if (locationTrack!!.canGetLocation()) {
                val longitude = locationTrack!!.longitude
                val latitude = locationTrack!!.latitude
                // Only a non-zero latitude and longitude are stored, so 0.0 (no fix yet) is never saved.
                if (longitude != 0.0) {
                    if (latitude != 0.0) {
                        // Coordinates are stored as the text form of the Double, for example 12.5
                        // becomes "12.5".
                        val myLatitude = latitude.toString() + ""
                        val myLongitude = longitude.toString() + ""
                        Prefs.myLatitude = myLatitude
                        Prefs.myLongitude = myLongitude
                        // The Geocoder lookup blocks, so it runs on its own thread.
                        Thread { addressFull(latitude, longitude) }.start()
                    }
                }
            } else {
                // When the tracker cannot provide a location, its settings alert is shown instead.
                locationTrack!!.showSettingsAlert()
            }
        }
    }

    /**
     * Get complete Address
     *
     * @param latitude  - double
     * @param longitude - double
     */
    private fun addressFull(latitude: Double, longitude: Double) {
        // Takes the first address line of the single best match and stores it in Prefs.myLocation;
        // no result or a blank line leaves the stored value unchanged, and an IOException is only
        // printed.
        try {
            val geoCoder = Geocoder(this, Locale.getDefault())
            val addresses = geoCoder.getFromLocation(latitude, longitude, 1)
            if (addresses != null && addresses.isNotEmpty()) {
                val returnAddress = addresses[0]
                val localityString = returnAddress.getAddressLine(0)
                if (localityString != null && !TextUtils.isEmpty(localityString)) {
                    Prefs.myLocation = localityString
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Time Changer timeCount
     *
     * @param timeCount
     */
    override fun onTimerTick(timeCount: Int) {
        // Moves lastImage around 0, 1, 2; any other value, including null, goes back to 0, so for
        // example 2 becomes 0 on the next tick.
        lastImage = when (lastImage) {
            0 -> 1
            1 -> 2
            else -> 0
        }
    }

    /**
     * Time Changer timeCount
     *
     * @param timeCount
     */
    override fun onTimerFinish(timeCount: Int) {

    }

    override fun onTimerPause(timeCount: Int) {

    }

    override fun onTimerResume(timeCount: Int) {

    }

    /**
     * Parses the error body as BaseResponseSignUp with Gson, and any exception during parsing
     * yields null; its error_code is compared as a string, unlike the numeric error_code from
     * getErrorResponse used in callLoginAPI.
     */
    private fun getErrorResponseSignup(errorBody: ResponseBody?): BaseResponseSignUp? {
        val gson = Gson()
        var errorResponse: BaseResponseSignUp? = null
        try {
            errorResponse = gson.fromJson(errorBody?.charStream(), BaseResponseSignUp::class.java)
            errorResponse?.message = errorResponse?.message
        } catch (e: Exception) {
        }

        return errorResponse
    }
}
