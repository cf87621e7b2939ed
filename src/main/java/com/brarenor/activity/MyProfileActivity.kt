/*
 * Shows and edits the signed-in user's profile, using the cached user in Prefs first and then
 * refreshing it from the server. onCreate binds the views, wires the click handlers, fills the
 * form from Prefs.userResponse and then asks the server for fresh details. callUserDetailsAPI
 * writes the server result back into Prefs and then either redraws the form or closes the screen.
 * Saving runs validateInput, then callUpdateUserAPI with a Signup built by fillLoginData, then a
 * details refresh that finishes the activity. A cropped profile image is uploaded at once,
 * followed by a refresh that redraws the form.
 */
package com.brarenor.activity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.brarenor.R
import com.brarenor.model.CountryCode
import com.brarenor.model.UserResponse
import com.brarenor.model.request.Signup
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.DatePickerDialogFragment
import com.brarenor.utils.Enums
import com.brarenor.utils.ImagePicker
import com.brarenor.utils.ImageSetter
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.utils.Utils
import com.theartofdev.edmodo.cropper.CropImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.adapter.rxjava2.Result

/**
 * Extends ImagePicker for the image popup and crop flow, and acts as the single click listener for
 * every tappable view, dispatching on view id in onClick.
 */
class MyProfileActivity : ImagePicker(), View.OnClickListener {

    private lateinit var edtFirstName: EditText
    private lateinit var tvName: TextView
    private lateinit var edtLastName: EditText
    private lateinit var edtMobileNumber: EditText
    private lateinit var edtEmail: EditText
    private lateinit var edtDOB: EditText
    /**
     * Starts as "60" and is replaced by the user's mobile_country_code or a picked CountryCode;
     * the value actually submitted is read from tvCountryCode's text, which setFlag keeps in step.
     */
    private var countyCode: String? = "60"
    companion object {


        /**
         * Opens the profile screen with no extras; all data comes from Prefs and the API.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, MyProfileActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Request code whose result carries a serialized CountryCode under the "DATA" extra,
         * handled in onActivityResult.
         */
        private const val RC_COUNTRY_CODE = 100
    }

    private lateinit var btnRegister: Button
    private var selectedCountryCode: CountryCode? = null

    override fun getLayoutRes() = R.layout.activity_my_profile


    /**
     * The order matters: views must be bound before listeners are set or data is shown, because
     * most view fields are lateinit.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarGradiant()
        setToolBar("")
        setScreenName(getString(R.string.my_profile))
        initViews()
        setViews()
        // Cached data is drawn first so the form is filled at once; the refresh with false then
        // redraws it instead of closing the screen.
        setUserData1()
        callUserDetailsAPI(false)
    }

    private fun initViews() {
        ivVerify = findViewById<ImageView>(R.id.ivVerify)
        ivLevel = findViewById<ImageView>(R.id.ivLevel)
        rbOverallExperience = findViewById<RatingBar>(R.id.rbOverallExperience)
        rbCommunications = findViewById<RatingBar>(R.id.rbCommunications)
        edtIcNumber = findViewById<EditText>(R.id.edtIcNumber)
        tvChangePassword = findViewById<TextView>(R.id.tvChangePassword)
        tvChangeMobileNumber = findViewById<TextView>(R.id.tvChangeMobileNumber)
        edtFirstName = findViewById<EditText>(R.id.edtFirstName)
        edtLastName = findViewById<EditText>(R.id.edtLastName)
        edtMobileNumber = findViewById<EditText>(R.id.edtMobileNumber)
        edtDOB = findViewById<EditText>(R.id.edtDOB)
        edtAddress = findViewById<EditText>(R.id.edtAddress)
        edtEmail = findViewById<EditText>(R.id.edtEmail)
        btnRegister = findViewById<Button>(R.id.btnRegister)
        tvName = findViewById<TextView>(R.id.tvName)
        imgUser = findViewById<ImageView>(R.id.imgUser)
        rlCountryCode = findViewById<RelativeLayout>(R.id.rlCountryCode)
        tvCountryCode = findViewById<TextView>(R.id.tvCountryCode)
        // Wraps the layout-supplied link text in underlined coloured HTML; it reads the current
        // text, so running this twice would nest the tags.
        tvChangePassword!!.setText(
            Html.fromHtml(
                "<u><font color='#074484'>" + tvChangePassword!!.getText().toString() + "</font></u>"
            )

        )

        tvChangeMobileNumber!!.setText(
            Html.fromHtml(
                "<u><font color='#074484'>" + tvChangeMobileNumber!!.getText().toString()
                        + "</font></u>"
            )

        )
    }

    /**
     * Shows the phone code without plus signs, e.g. "+60" becomes "60"; callers only pass values
     * already checked as non-empty, since a null would throw at the !!.
     */
    private fun setFlag( phoneCode: String?) {
        if (tvCountryCode != null) {
            tvCountryCode?.setText(phoneCode!!.replace("+", ""))
        }
    }



    /**
     * Fills every field from Prefs.userResponse; with no cached user the fields end up blank, the
     * ratings 0 and the image the placeholder, rather than failing.
     */
    private fun setUserData1() {
        val userResponse: UserResponse? = Prefs.userResponse
        // takeIf turns an empty code into null, so empty and missing levels both hide the badge.
        val levelCode: String? = userResponse?.level?.code?.takeIf { it.isNotEmpty() }
        if (levelCode.isNullOrEmpty()) {
            ivLevel.visibility = View.GONE
        } else {
            ivLevel.visibility = View.VISIBLE
            val levelCode: String? =
                userResponse!!.level!!.code
            // Only GOLD, SILVER and PLATINUM have badge images; any other code hides the level
            // icon again.
            if (levelCode == Enums.LevelType.GOLD.toString()) {
                ivLevel.setImageResource(R.mipmap.gold)
            } else if (levelCode == Enums.LevelType.SILVER.toString()) {
                ivLevel.setImageResource(R.mipmap.silver)
            } else if (levelCode == Enums.LevelType.PLATINUM.toString()) {
                ivLevel.setImageResource(R.mipmap.platinum)
            } else {
                ivLevel.visibility = View.GONE
            }
        }
        tvName.text = Utils.getFullName(userResponse)
        val avgOverExperience: Float? = userResponse?.avg_overall_experience_rating
        // A missing, zero or negative average is shown as an empty rating of 0.
        if (avgOverExperience != null && avgOverExperience > 0) {
            rbOverallExperience.rating = avgOverExperience
        } else {
            rbOverallExperience.rating = 0.0f
        }
        val avgCommunicationRating: Float? = userResponse?.avg_communication_rating
        if (avgCommunicationRating != null && avgCommunicationRating > 0) {
            rbCommunications.rating = avgCommunicationRating
        } else {
            rbCommunications.rating = 0.0f
        }
        val image: String? = userResponse?.image
        if (!image.isNullOrEmpty()) {
            ImageSetter.loadRoundedImage(
                this,
                image!!,
                R.drawable.ic_profile_placeholder_small,
                imgUser
            )
        } else {
            imgUser.setImageResource(R.drawable.ic_profile_placeholder_small)
        }
        val notNull: String? = userResponse?.postal_code
        if (!notNull.isNullOrEmpty()) {
            edtIcNumber.setText(userResponse!!.postal_code)
        } else {
            edtIcNumber.setText("")
        }
        val firstName: String? = userResponse?.first_name
        if (!firstName.isNullOrEmpty()) {
            edtFirstName.setText(userResponse!!.first_name)
        } else {
            edtFirstName.setText("")
        }
        val lastName: String? = userResponse?.last_name
        if (!lastName.isNullOrEmpty()) {
            edtLastName.setText(userResponse!!.last_name)
        } else {
            edtLastName.setText("")
        }
        val email: String? = userResponse?.email
        val socialId: String? = userResponse?.social_id
        // When the account has both an email and a social_id, the email field is greyed out and
        // locked; otherwise it stays editable at full opacity.
        if (!email.isNullOrEmpty()) {
            if (!socialId.isNullOrEmpty()) {
                edtEmail.isEnabled = false
                edtEmail.isFocusable = false
                edtEmail.isClickable = false
                edtEmail.alpha = 0.5f
            } else {
                edtEmail.isEnabled = true
                edtEmail.isFocusable = true
                edtEmail.isClickable = true
                edtEmail.setFocusableInTouchMode(true)
                edtEmail.alpha = 1.0f
            }
            edtEmail.setText(userResponse!!.email)
        } else {
            edtEmail.setText("")
            edtEmail.setText("")
            edtEmail.isEnabled = true
            edtEmail.isFocusable = true
            edtEmail.isClickable = true
            edtEmail.setFocusableInTouchMode(true)
            edtEmail.alpha = 1.0f
        }
        val dob: String? = userResponse?.dob
        // "0000-00-00" is treated as no date; a real date is converted from the yyyy_MM_dd_str
        // pattern to the dd_MMM_yyyy_str pattern that fillLoginData converts back.
        if (!dob.isNullOrEmpty() && dob != "0000-00-00") {
            edtDOB.setText(
                DateFormatter.getFormattedDate(
                    DateFormatter.yyyy_MM_dd_str,
                    dob!!, DateFormatter.dd_MMM_yyyy_str
                )
            )
        } else {
            edtDOB.setText("")
        }
        val address: String? = userResponse?.address
        if (!address.isNullOrEmpty()) {
            edtAddress.setText(userResponse!!.address)
        } else {
            edtAddress.setText("")
        }
        // The catch absorbs the NullPointerException from userResponse!! when nothing is cached,
        // leaving the mobile field as it was.
        try {
            edtMobileNumber.setText(userResponse!!.mobile)
        } catch (e: Exception) {
        }
        val mobile_country_code: String? = userResponse?.mobile_country_code
        // Only a non-empty server code overwrites countyCode; otherwise the code already shown
        // stays.
        if (!mobile_country_code.isNullOrEmpty()) {
            countyCode = mobile_country_code!!
            setFlag(countyCode)
        }
        // The change-password link is hidden for social sign-in accounts.
        if (!socialId.isNullOrEmpty()) {
            tvChangePassword!!.visibility = View.GONE
        } else {
            tvChangePassword!!.visibility = View.VISIBLE
        }
        val appSettings: String? =
            userResponse?.app_settings?.customer_otp_enabled
        // The change-number link appears only when customer_otp_enabled equals the Y value;
        // INVISIBLE keeps its layout space, unlike GONE.
        if (!appSettings.isNullOrEmpty() && appSettings == Enums.Raining.Y.toString()) {
            tvChangeMobileNumber!!.visibility = View.VISIBLE
        } else {
            tvChangeMobileNumber!!.visibility = View.INVISIBLE
        }
        // The verify icon is always shown: a tick when is_mobile_verified is Y, a close icon
        // otherwise.
        ivVerify.visibility = View.VISIBLE
        val isMobileVerified: String? =
            userResponse?.is_mobile_verified
        if (!isMobileVerified.isNullOrEmpty() && isMobileVerified == Enums.Raining.Y.toString()) {
            ivVerify.setImageResource(R.mipmap.icon_tick)
        } else {
            ivVerify.setImageResource(R.drawable.icon_close_circle)
        }

    }


    /**
     * The nullable views use safe calls, so a layout without them simply gets no listener.
     */
    private fun setViews() {
        btnRegister.setOnClickListener(this)
        edtDOB.setOnClickListener(this)
        imgUser.setOnClickListener(this)
        rlCountryCode?.setOnClickListener(this)
        tvChangePassword?.setOnClickListener(this)
        tvChangeMobileNumber?.setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edtDOB -> {
                // DatePickerDialog months are zero-based, hence month + 1; picking 5 March 2001
                // gives month 2 and the unpadded string "5-3-2001", which is then reformatted from
                // dd_MM_yyyy_str to the display pattern.
                DatePickerDialogFragment(this,
                    DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                        val strDate = String.format(
                            Locale.ENGLISH,
                            "%s-%s-%s",
                            dayOfMonth,
                            month + 1,
                            year
                        )
                        val strFormattedDate = DateFormatter.getFormattedDate(
                            DateFormatter.dd_MM_yyyy_str, strDate, DateFormatter.dd_MMM_yyyy_str
                        )
                        edtDOB.setText(strFormattedDate)
                    })
                    .show(supportFragmentManager, getString(R.string.date_of_birth))

            }
            // Nothing is sent unless every required field passes validation.
            R.id.btnRegister -> if (validateInput()) callUpdateUserAPI()
            R.id.imgUser -> showTakeImagePopup(false)
            // Tapping the country code area does nothing.
            R.id.rlCountryCode -> {
            }
            R.id.tvChangePassword -> ChangePasswordActivity.startActivity(this)
            R.id.tvChangeMobileNumber -> MobileNumberVerifyActivity.startActivity(this)

        }
    }

    private lateinit var imgUser: ImageView

    /**
     * When offline, nothing is sent and no progress or message is shown. On success with a body,
     * the details are refetched with finishOnSuccess true, so the screen closes only after Prefs
     * holds the updated user.
     */
    private fun callUpdateUserAPI() {
        if (Utils.isOnline(this)) {
            showProgress(true)
            MyApplication.apiService!!.usersEditProfile(fillLoginData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    showProgress(false)
                    if (checkResponse(response, true, false)) {
                        if (response.response()!!.body() != null) {
                            callUserDetailsAPI(true)
                        }

                    }
                }, { error ->
                    showProgress(false)
                    error.printStackTrace()
                    // Result.error wraps the throwable so network failures go through the same
                    // checkResponse handling as server replies.
                    checkResponse(Result.error(error), true, true)
                })
        }
    }


    /**
     * Builds the update request from the trimmed form fields; the country code is taken from the
     * displayed text, not from countyCode.
     */
    private fun fillLoginData(): Signup {
        val signup = Signup()
        signup.first_name = edtFirstName.getText().toString().trim()
        signup.last_name = edtLastName.getText().toString().trim()
        signup.email = edtEmail.getText().toString().trim()
        signup.mobile = edtMobileNumber.getText().toString().trim()
        signup.mobile_country_code = tvCountryCode?.text.toString()
        val dob = edtDOB.getText().toString().trim()
        // An empty date leaves signup.dob unset; otherwise the display format is converted back to
        // the server's yyyy_MM_dd_str pattern.
        if (!TextUtils.isEmpty(dob)) {
            signup.dob = DateFormatter.getFormattedDate(
                DateFormatter.dd_MMM_yyyy_str,
                edtDOB.getText().toString().trim(),
                DateFormatter.yyyy_MM_dd_str
            )
        }
        signup.address = edtAddress.getText().toString().trim()
        signup.postal_code = edtIcNumber.getText().toString().trim()


        return signup
    }

    /**
     * Checks the fields in a fixed order and toasts only the first failure; date of birth, postal
     * code and country code are not required.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_first_name), true)
            return false
        } else if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_last_name), true)
            return false
        } else if (TextUtils.isEmpty(edtEmail.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_email), true)
            return false
        } else if (!Utils.isEmailValid(edtEmail.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_valid_email), true)
            return false
        } else if (TextUtils.isEmpty(edtMobileNumber.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_mobile_no), true)
            return false
        } else if (TextUtils.isEmpty(edtAddress.getText().toString().trim())) {
            Utils.showToast(this, getString(R.string.plz_enter_address), true)
            return false
        }
        return true
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {

            // The cropped image's path becomes updatedImageFile; if the file exists it is
            // previewed at once and uploaded. Any exception is swallowed, leaving the old picture
            // in place.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> if (data != null) {
                try {
                    val activityResult = CropImage.getActivityResult(data)
                    val resultUri = activityResult.uri
                    updatedImageFile = File(resultUri!!.path!!)
                    if (updatedImageFile!!.exists()) {
                        ImageSetter.loadRoundedImage(
                            updatedImageFile,
                            R.drawable.ic_profile_placeholder_small,
                            imgUser
                        )
                        callUploadImageAPI()
                    }

                } catch (e: Exception) {
                }
            }
            RC_COUNTRY_CODE -> try {
                // A missing extra gives null and changes nothing; an extra of another type throws
                // ClassCastException, which the catch absorbs.
                selectedCountryCode = data?.getSerializableExtra("DATA") as CountryCode?

                if (selectedCountryCode != null) {
                    countyCode = selectedCountryCode!!.phoneCode
                    setFlag(selectedCountryCode!!.phoneCode)
                }

            } catch (e: Exception) {
            }
        }
    }


    // call upload image API
    private fun callUploadImageAPI() {
        // Sends updatedImageFile as a multipart part named "image"; this must only run after
        // onActivityResult has set that file.
        showProgress(true)
        val mediaType = MediaType.parse("multipart/form-data")
        val body = RequestBody.create(mediaType, updatedImageFile!!)
        val multipartBody =
            MultipartBody.Part.createFormData("image", updatedImageFile?.name, body)
        MyApplication.apiService!!.uploadUserImageFile(multipartBody)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, true, false)) {
                    // Refreshes with false so the form redraws with the server's stored image.
                    callUserDetailsAPI(false)
                }
            }, { error ->
                showProgress(false)
                error.printStackTrace()
                checkResponse(Result.error(error), true, false)
            })
    }


    //call to get user details
    private fun callUserDetailsAPI(finishOnSuccess: Boolean) {
        // Runs both on start and after a profile save. Prefs is updated before the screen finishes
        // or redraws. If the body or its result is null, nothing changes apart from hiding the
        // progress indicator.
        showProgress(true)
        MyApplication.apiService!!.getUserDetails()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                showProgress(false)
                if (checkResponse(response, false, true)) {
                    if (response.response() != null && response.response()!!.body() != null) {
                        if (response.response()?.body()?.result != null) {
                            Prefs.userResponse = response.response()!!.body()!!.result
                            if (finishOnSuccess) {
                                finish()
                            } else {
                                setUserData1()
                            }

                        }
                    }
                }
            }, { error ->
                showProgress(false)
                error.printStackTrace()
                checkResponse(Result.error(error), true, true)
            })
    }


    /**
     * Nullable unlike the other views; initViews assigns them, and the rest of the code uses !! or
     * safe calls on them.
     */
    private var tvChangePassword: TextView? = null
    private var tvChangeMobileNumber: TextView? = null
    private lateinit var edtAddress: EditText
    private lateinit var edtIcNumber: EditText

    private lateinit var ivLevel: ImageView
    private lateinit var ivVerify: ImageView
    private lateinit var rbOverallExperience: RatingBar
    private lateinit var rbCommunications: RatingBar
    private var tvCountryCode: TextView? = null
    private var rlCountryCode: RelativeLayout? = null

}
