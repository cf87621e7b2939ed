/*
 * Drives the account screens under Robolectric against a stub server, and the asserts read back
 * its in-memory store. Each test gets a fresh server and a signed-out Prefs, then opens screens
 * with open, types, clicks and idles so server replies land before the checks. Screens started
 * along the way sit in the application's queue of started intents. started() drains that queue and
 * nextStarted() takes one intent, so tests drain it before an action whose starts they check.
 * Reflection on private fields plants stored user info and fires a library callback.
 */
package com.brarenor

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.brarenor.activity.*
import com.brarenor.model.CountryCode
import com.brarenor.stubserver.StubServer
import com.brarenor.utils.DateFormatter
import com.brarenor.utils.DatePickerDialogFragment
import com.brarenor.utils.Prefs
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.Period

/** The account jobs against the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private lateinit var server: StubServer
    /**
     * The Robolectric application, whose shadow holds the queue of started intents and the granted
     * permissions.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The server starts first, then the session fields and stored user info are blanked, so no
     * test inherits another test's login.
     */
    @Before fun setUp() {
        server = AppTestSupport.startServer()
        Prefs.userResponse = null; Prefs.accessToken = null; Prefs.isLogin = false
        userInfo("")
    }
    @After fun tearDown() = server.stop()

    /**
     * Writes straight into the SharedPreferences held in Prefs's private field prefs under
     * KEY_USER_INFO. It uses a synchronous commit so the value is in place before the next screen
     * reads it. Renaming that field makes getDeclaredField throw NoSuchFieldException.
     */
    private fun userInfo(json: String) = (Prefs::class.java.getDeclaredField("prefs").apply { isAccessible = true }
        .get(Prefs) as SharedPreferences).edit().putString("KEY_USER_INFO", json).commit()

    /**
     * Builds the class named in the intent's component, runs create, start and resume through
     * setup(), then idles for pending work. An intent with no explicit component fails on the !!
     * before anything starts.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> open(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get().also { AppTestSupport.idle(1000) }
    private fun <T : Activity> open(cls: Class<T>): T = open(Intent(app, cls))

    /** The screens started since the last call, by class name. */
    private fun started(): List<String> = generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.shortClassName?.substringAfterLast('.') ?: "" }.toList()
    /**
     * Takes one intent off the queue that started() drains. On an empty queue it yields null, and
     * the later component!! fails.
     */
    private fun nextStarted(): Intent = shadowOf(app).nextStartedActivity
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    /**
     * Waits after the click so server replies arrive before the asserts. Callers pass 0 where only
     * a local check or a screen start follows.
     */
    private fun Activity.click(id: Int, wait: Long = 2000) { findViewById<View>(id).performClick(); AppTestSupport.idle(wait) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * Reads every text in the most recent dialog's window. With no dialog shown, this throws
     * before any text is read.
     */
    private fun dialogTexts() = AppTestSupport.texts(ShadowDialog.getLatestDialog().window!!.decorView)

    // The start, and the session restored from a stored user id
    @Test fun startShowsTheServersSlidersOrRestoresTheSessionFromTheUserId() {
        // With no stored session, the splash chain ends on the landing page, whose pager holds
        // three slider pages.
        val landing = AppTestSupport.follow(Intent(app, SplashActivity::class.java))
        assertEquals(LoginSignupActivity::class.java, landing.javaClass)
        assertEquals(3, landing.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter!!.count)

        // A stored user id of 1 with isLogin set restores the session: that user's profile is
        // loaded and Home opens.
        Prefs.isLogin = true; userInfo("{\"userid\":\"1\"}")
        val home = AppTestSupport.follow(Intent(app, SplashActivity::class.java), steps = 1)
        assertEquals(HomeNewActivity::class.java, home.javaClass)
        assertEquals("aina@example.com", Prefs.userResponse!!.email)

        // An id the store does not know leaves the user unset and sends the app back to the
        // landing page.
        Prefs.userResponse = null; userInfo("{\"userid\":\"999\"}")
        assertEquals(LoginSignupActivity::class.java, AppTestSupport.follow(Intent(app, SplashActivity::class.java)).javaClass)
        assertNull(Prefs.userResponse)
    }

    // A Branch link (Branch's service can't be reached here: its callback is handed the link's params)
    @Test fun branchLinkOpensTheShopOrTheMenu() {
        // Only create() runs, and the listener is read from a private field, so renaming
        // branchReferralInitListener breaks this test.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).create().get()
        val listener = SplashActivity::class.java.getDeclaredField("branchReferralInitListener").apply { isAccessible = true }
            .get(splash) as io.branch.referral.Branch.BranchReferralInitListener
        // Drains whatever the splash started during create, so only the two link-driven starts
        // remain to collect.
        started()
        listener.onInitFinished(org.json.JSONObject("{\"+clicked_branch_link\":true,\"nav_to\":\"STORE_DETAIL\",\"shop_id\":\"3\"}"), null)
        listener.onInitFinished(org.json.JSONObject("{\"+clicked_branch_link\":true,\"nav_to\":\"MENU_DETAIL\",\"menu_id\":\"5\"}"), null)
        val all = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        // Each link's screen is found by its extra, not by position, so the order of the two
        // starts does not matter.
        val shop = all.first { it.hasExtra("SHOP_ID") }; val menu = all.first { it.hasExtra("MENU_ID") }
        assertEquals(3, shop.getIntExtra("SHOP_ID", 0)); assertEquals(ShopDetailsNewActivity::class.java.name, shop.component!!.className)
        assertEquals(5, menu.getIntExtra("MENU_ID", 0)); assertEquals(ShopMenuDetailsActivity::class.java.name, menu.component!!.className)
    }

    // Sign up from the landing page
    @Test fun signUpCreatesTheAccountAndAsksToCheckTheEmailOrVerifyTheNumber() {
        open<LoginSignupActivity>(LoginSignupActivity::class.java).click(R.id.btnSignup, 0)
        val signup = open<SignupActivity>(nextStarted())
        fill(signup, "cara@example.com")
        signup.click(R.id.btnRegister, 4000)
        // The store proves the account was created, and Prefs proves the app kept the returned
        // user.
        val user = server.store.userByEmail("cara@example.com")!!
        assertEquals("Cara", user.get("first_name").asString)
        assertEquals("cara@example.com", Prefs.userResponse!!.email)
        // The texts double as the failure message, so a failing run prints what the dialog held.
        assertTrue(dialogTexts().toString(), dialogTexts().isNotEmpty())

        // Turning on customer_otp_enabled in the store's app settings sends the same form to
        // number verification.
        server.store.obj("app_settings").addProperty("customer_otp_enabled", "Y")
        val second = open<SignupActivity>(SignupActivity::class.java)
        fill(second, "dan@example.com")
        second.click(R.id.btnRegister, 4000)
        assertTrue(started().contains("MobileNumberVerifyActivity"))
    }

    /**
     * Fills every required field with valid, matching values and ticks the terms box. Only the
     * email differs between callers, so a taken email is the one thing that can fail.
     */
    private fun fill(s: Activity, email: String) {
        s.type(R.id.edtFirstName, "Cara"); s.type(R.id.edtLastName, "Lim"); s.type(R.id.edtEmail, email)
        s.type(R.id.edtMobileNumber, "198765432"); s.type(R.id.edtPassword, "pass1234"); s.type(R.id.edtConfirmPassword, "pass1234")
        s.findViewById<android.widget.CheckBox>(R.id.cbAgreeTermsCondition).isChecked = true
    }

    @Test fun signUpRefusesATakenEmailAndEmptyFields() {
        val s = open<SignupActivity>(SignupActivity::class.java)
        fill(s, "aina@example.com")
        s.click(R.id.btnRegister)
        // The toast carries the server's validation message as the store returns it.
        assertEquals("The email has already been taken.", toast())
        s.type(R.id.edtFirstName, "")
        // A blank first name is caught on the device, so no wait is needed and the toast is the
        // app's own string.
        s.click(R.id.btnRegister, 0)
        assertEquals(s.getString(R.string.plz_enter_first_name), toast())
        // The store still holds two users, so neither the taken email nor the blank form added
        // one.
        assertEquals(2, server.store.users.size)
    }

    // Log in
    @Test fun logInOpensHomeAndRefusesAWrongPasswordOrAnUnverifiedEmail() {
        val login = open<LoginActivity>(LoginActivity::class.java)
        login.type(R.id.edtEmail, "aina@example.com"); login.type(R.id.edtPassword, "wrong")
        login.click(R.id.btnLogin)
        assertEquals("These credentials do not match our records.", toast())
        assertNull(Prefs.userResponse)

        // This seeded account's email is not yet verified, so a correct password still ends in the
        // verify dialog.
        login.type(R.id.edtEmail, "ben@example.com"); login.type(R.id.edtPassword, "secret456")
        login.click(R.id.btnLogin)
        assertTrue(dialogTexts().contains(login.getString(R.string.verify_your_email)))

        login.type(R.id.edtEmail, "aina@example.com"); login.type(R.id.edtPassword, "secret123")
        login.click(R.id.btnLogin, 4000)
        assertTrue(started().contains("HomeNewActivity"))
        // Only the correct password with a verified email opens Home, and the stored user has id
        // 1.
        assertEquals(1, Prefs.userResponse!!.id)
    }

    // The app's part of social log-in, handed a provider token
    @Test fun socialLogInSendsANewUserToSignUpThenSignsTheUserIn() {
        val login = open<LoginActivity>(LoginActivity::class.java)
        // Called directly with a provider id, full name, email, provider and token, skipping the
        // provider's own sign-in screen.
        login.callSocialLoginAPI("fb-77", "Eva Ong", "eva@example.com", "FACEBOOK", "provider-token")
        AppTestSupport.idle(2000)
        // An unknown social id is not signed in. The sign-up screen starts with the social id and
        // prefills the first name split from the full name.
        val intent = nextStarted()
        assertEquals("fb-77", intent.getStringExtra("social_id"))
        val signup = open<SignupActivity>(intent)
        assertEquals("Eva", signup.findViewById<EditText>(R.id.edtFirstName).text.toString())
        signup.type(R.id.edtMobileNumber, "112233445")
        signup.findViewById<android.widget.CheckBox>(R.id.cbAgreeTermsCondition).isChecked = true
        signup.click(R.id.btnRegister, 4000)
        assertEquals("FACEBOOK", server.store.userByEmail("eva@example.com")!!.get("registered_by").asString)
        assertTrue(started().contains("HomeNewActivity"))

        // With the user cleared, the same call finds the stored social account, ends on Home and
        // stores that user.
        Prefs.userResponse = null
        login.callSocialLoginAPI("fb-77", "Eva Ong", "eva@example.com", "FACEBOOK", "provider-token")
        AppTestSupport.idle(3000)
        assertTrue(started().contains("HomeNewActivity"))
        assertEquals("eva@example.com", Prefs.userResponse!!.email)
    }

    // The mobile number by OTP, with the countdown and resend
    @Test fun mobileNumberIsVerifiedByTheIssuedCode() {
        AppTestSupport.signIn(server, "aina@example.com")
        val number = open<MobileNumberVerifyActivity>(MobileNumberVerifyActivity::class.java)
        number.type(R.id.edtMobileNumber, "177788899")
        number.click(R.id.btnRegister)
        // The number reaches the server before the code screen opens, and the store keeps the code
        // issued for user 1 in otps.
        assertEquals("177788899", server.store.user(1)!!.get("mobile").asString)
        val otp = open<OTPVerifyActivity>(nextStarted())
        val first = server.store.otps[1]!!

        // Moves the main looper's clock 61 seconds ahead, past the countdown, after which the
        // resend link shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.tvResendTheCode).visibility)
        otp.click(R.id.tvResendTheCode)
        assertEquals(View.VISIBLE, otp.findViewById<View>(R.id.tvRemainTime).visibility)
        // Resending shows the timer again and stores a new code that differs from the first.
        val code = server.store.otps[1]!!
        assertNotEquals(first, code)

        // Picks a six-digit code sure to differ from the issued one: 000000, or 111111 if 000000
        // is the real code.
        enter(otp, "000000".takeIf { it != code } ?: "111111")
        otp.click(R.id.btnRegister)
        assertEquals("The code is not valid.", toast())
        enter(otp, code)
        otp.click(R.id.btnRegister, 5000)
        assertEquals("Y", server.store.user(1)!!.get("is_mobile_verified").asString)
        assertTrue(started().contains("HomeNewActivity"))
    }

    // The number an order asks for, under the country code picked from the list
    @Test fun theNumberPopupSendsThePickedCountryCode() {
        AppTestSupport.signIn(server, "aina@example.com")
        val popup = open<MobileNumberVerifyPopup>(MobileNumberVerifyPopup::class.java)
        popup.click(R.id.rlCountryCode, 0)
        // The country list is started for a result, so the test answers it itself with RESULT_OK
        // and a CountryCode under DATA.
        val pick = shadowOf(popup).nextStartedActivityForResult.intent
        assertEquals(CountryListActivity::class.java.name, pick.component!!.className)
        shadowOf(popup).receiveResult(pick, Activity.RESULT_OK, Intent().putExtra("DATA", CountryCode().apply { phoneCode = "65" }))
        popup.type(R.id.edtMobileNumber, "81234567"); popup.click(R.id.btnRegister)
        // The popup sends the picked phone code, here 65, as the user's mobile_country_code.
        assertEquals("65", server.store.user(1)!!.get("mobile_country_code").asString)
    }

    /**
     * Types one character into each of the six digit fields in order. The code needs at least six
     * characters or code[i] throws.
     */
    private fun enter(a: Activity, code: String) = listOf(R.id.dotText1, R.id.dotText2, R.id.dotText3, R.id.dotText4, R.id.dotText5, R.id.dotText6)
        .forEachIndexed { i, id -> a.type(id, code[i].toString()) }

    // Forgot password
    @Test fun forgotPasswordAnswersAKnownEmailAndRefusesAnUnknownOne() {
        val s = open<ForgotPasswordActivity>(ForgotPasswordActivity::class.java)
        s.type(R.id.edtEmail, "nobody@example.com"); s.click(R.id.btnSubmit)
        assertEquals("We can't find a user with that email address.", toast())
        s.type(R.id.edtEmail, "ben@example.com"); s.click(R.id.btnSubmit)
        assertEquals("We have emailed your password reset link.", toast())
    }

    // Change password, then log in with the new one
    @Test fun changePasswordChecksTheOldOneAndTheNewOneLogsIn() {
        AppTestSupport.signIn(server, "aina@example.com")
        open<MyProfileActivity>(MyProfileActivity::class.java).click(R.id.tvChangePassword, 0)
        val s = open<ChangePasswordActivity>(nextStarted())
        // New and confirm match but the old password is wrong, so only the server can refuse it.
        s.type(R.id.etOldPassword, "nope"); s.type(R.id.etNewPassword, "fresh789"); s.type(R.id.etConfirmPassword, "fresh789")
        s.click(R.id.tvSave)
        assertEquals("The old password is not correct.", toast())
        // A mismatched confirmation is caught on the device before any call, hence the zero wait.
        s.type(R.id.etConfirmPassword, "other"); s.click(R.id.tvSave, 0)
        assertEquals(s.getString(R.string.confirm_password_did_not_match), toast())
        // One extra space fails the match, so the comparison takes the texts exactly as typed.
        s.type(R.id.etConfirmPassword, "fresh 789"); s.click(R.id.tvSave)
        assertEquals(s.getString(R.string.confirm_password_did_not_match), toast())
        // With all three correct the screen finishes, and the new password is then tried by a real
        // login.
        s.type(R.id.etOldPassword, "secret123"); s.type(R.id.etConfirmPassword, "fresh789"); s.click(R.id.tvSave)
        assertTrue(s.isFinishing)

        Prefs.userResponse = null
        val login = open<LoginActivity>(LoginActivity::class.java)
        login.type(R.id.edtEmail, "aina@example.com"); login.type(R.id.edtPassword, "fresh789")
        login.click(R.id.btnLogin, 4000)
        assertTrue(started().contains("HomeNewActivity"))
    }

    // Edit the profile and its photo
    @Test fun profileEditAndPhotoAreStoredAndShown() {
        AppTestSupport.signIn(server, "aina@example.com")
        val p = open<MyProfileActivity>(MyProfileActivity::class.java)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        p.click(R.id.imgUser, 0)
        // Chooses the dialog's first item, which starts a picker for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
        val pick = shadowOf(p).nextStartedActivityForResult.intent
        // Writes a 40 by 40 PNG into the cache, and its file URI is returned as the picked image.
        val jpg = File(app.cacheDir, "me.png").apply { outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        shadowOf(p).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(jpg)))
        val crop = shadowOf(p).nextStartedActivityForResult.intent
        // Runs the cropper on the intent the screen sent and feeds its result code and intent
        // back.
        val cropped = Robolectric.buildActivity(CropImageActivity::class.java, crop).setup().get()
        shadowOf(p).receiveResult(crop, shadowOf(cropped).resultCode, shadowOf(cropped).resultIntent)
        AppTestSupport.idle()
        // One upload is in the store, and the stored image URL has a /files/ path starting with
        // u1-.
        assertEquals(1, server.store.files.size)
        assertTrue(Prefs.userResponse!!.image!!.contains("/files/u1-"))

        p.type(R.id.edtFirstName, "Ainaa"); p.type(R.id.edtAddress, "")
        // A blank address is refused on the device, so the name change is only sent once an
        // address is filled.
        p.click(R.id.btnRegister, 0)
        assertEquals(p.getString(R.string.plz_enter_address), toast())
        p.type(R.id.edtAddress, "7 Jalan Baru"); p.click(R.id.btnRegister)
        assertEquals("Ainaa", server.store.user(1)!!.get("first_name").asString)
        assertEquals("7 Jalan Baru", Prefs.userResponse!!.address)
        assertTrue(p.isFinishing)
    }

    // The birth-date picker, when the screen is rebuilt (a rotation)
    @Test fun theBirthDatePickerClosesOnARebuildAndOpensAgain() {
        AppTestSupport.signIn(server, "aina@example.com")
        // Keeps the controller so recreate() rebuilds the same screen.
        val screen = Robolectric.buildActivity(MyProfileActivity::class.java).setup()
        screen.get().click(R.id.edtDOB, 500)
        screen.recreate(); AppTestSupport.idle(500)
        // After the rebuild no picker fragment is left, and a new click opens a fresh date dialog.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is DatePickerDialogFragment })
        screen.get().click(R.id.edtDOB, 500)
        assertTrue((ShadowDialog.getLatestDialog() as DatePickerDialog).isShowing)
    }

    // The age from a birth date in the profile's form: one year more on the birthday, not before
    @Test fun anAgeCountsUpOnTheBirthdayAndNotBefore() {
        val today = LocalDate.now()
        // Born exactly 30 years ago gives 30, and one day later gives 29. getAge must match Period
        // for the yyyy-MM-dd text.
        for (born in listOf(today.minusYears(30), today.minusYears(30).plusDays(1)))
            assertEquals("$born", Period.between(born, today).years, DateFormatter.getAge("$born", DateFormatter.yyyy_MM_dd_str))
    }

    // Log out from the drawer
    @Test fun logOutClearsTheSessionAndReturnsToTheLandingPage() {
        AppTestSupport.signIn(server, "aina@example.com")
        // Set here so the final assert shows that logout turned it off.
        Prefs.isLogin = true
        val home = open<HomeNewActivity>(HomeNewActivity::class.java)
        // Drains the starts made while Home opened, so the landing page found below came from the
        // logout.
        started()
        home.click(R.id.tvLogout)
        assertTrue(started().contains("LoginSignupActivity"))
        assertNull(Prefs.userResponse); assertNull(Prefs.accessToken); assertFalse(Prefs.isLogin)
    }
}
