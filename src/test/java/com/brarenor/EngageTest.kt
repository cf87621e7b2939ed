package com.brarenor

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.brarenor.activity.ChatActivity
import com.brarenor.activity.FeedbackActivity
import com.brarenor.activity.FeedbackTypeActivity
import com.brarenor.activity.HomeNewActivity
import com.brarenor.activity.InboxActivity
import com.brarenor.activity.LoyaltyPointsHistoryActivity
import com.brarenor.activity.NotificationsActivity
import com.brarenor.activity.SurveysQuestionsActivity
import com.brarenor.activity.SurveysStartActivity
import com.brarenor.fcm.MyFirebaseMessagingService
import com.brarenor.model.request.FeedbackReq
import com.brarenor.model.request.SurveysDataReq
import com.brarenor.stubserver.StubServer
import com.brarenor.stubserver.addMessage
import com.brarenor.stubserver.notify
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Jobs 29-31, 37, 40 and N1: notifications, inbox and chat, push messages, surveys, app feedback, version check. */
@RunWith(RobolectricTestRunner::class)
class EngageTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val api get() = MyApplication.apiService!!
    private val aina get() = server.store.userByEmail("aina@example.com")!!

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { AppTestSupport.idle() }
    private fun shown(a: Activity) = AppTestSupport.texts(a.window.decorView)
    /** The next started activity of [cls], skipping others the screens started on the way. */
    private fun started(cls: Class<*>): Intent {
        while (true) { val i = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started"); if (i.component?.className == cls.name) return i }
    }
    private fun unread() = api.notificationsUnreadCount().blockingFirst().response()!!.body()!!.result!!
    private fun order(status: String) = server.store.orders.add(JsonObject().apply {
        addProperty("id", "501"); addProperty("order_no", "BR501"); addProperty("status", status); addProperty("total_amount", "250"); addProperty("_user_id", 1)
    })
    private fun chat() = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("order_id", "501").putExtra("name", "Rider").putExtra("to_user_id", "901"))




    @Test
    fun chatNeedsAMessageAndTheOtherSide() {
        val empty = com.brarenor.model.request.PostMessage().apply { order_id = "501"; to_user_id = "901"; message = " " }
        assertEquals(422, api.postMessage(empty).blockingFirst().response()!!.code())
        assertEquals(422, api.postMessage(empty.apply { message = "hi"; to_user_id = null }).blockingFirst().response()!!.code())
        assertTrue(server.store.messages.isEmpty())
    }


    @Test
    fun theHomeScreenOffersTheNextSurveyWhoseAnswersTheServerStores() {
        open(HomeNewActivity::class.java)
        val start = open(SurveysStartActivity::class.java, started(SurveysStartActivity::class.java))
        start.findViewById<View>(R.id.tvTakeTheSurvery).performClick()
        val questions = open(SurveysQuestionsActivity::class.java, started(SurveysQuestionsActivity::class.java))
        questions.findViewById<View>(R.id.tvContinue).performClick()
        AppTestSupport.idle()
        assertTrue(server.store.surveyReplies.isEmpty())
        questions.findViewById<EditText>(R.id.edtComments).setText("Faster riders")
        questions.findViewById<View>(R.id.tvContinue).performClick()
        questions.findViewById<View>(R.id.tvSkip).performClick()
        AppTestSupport.idle()
        val reply = server.store.surveyReplies.single()
        assertTrue(reply.toString().contains("Faster riders"))
        assertEquals(404, api.getUsersNextSurvey().blockingFirst().response()!!.code())
    }

    @Test
    fun aSurveyNeedsItsRequiredAnswersAndIsAnsweredOnce() {
        val req = SurveysDataReq().apply { survey_id = 1; questions = arrayListOf(com.brarenor.model.request.QuestionDataReq().apply { question_id = 11; type = "TEXT"; is_required = "Y" }) }
        assertEquals(422, api.surveysSubmit("1", req).blockingFirst().response()!!.code())
        req.questions!![0].value = "More shops"
        assertTrue(api.surveysSubmit("1", req).blockingFirst().response()!!.isSuccessful)
        assertEquals(409, api.surveysSubmit("1", req).blockingFirst().response()!!.code())
        assertEquals(1, server.store.surveyReplies.size)
    }

    @Test
    fun appFeedbackIsSentAndItsSubjectsListed() {
        val screen = open(FeedbackActivity::class.java)
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        AppTestSupport.idle()
        assertTrue(server.store.feedbacks.isEmpty())
        screen.findViewById<EditText>(R.id.edtFeedback).setText("Love the app")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        AppTestSupport.idle()
        assertEquals("Love the app", server.store.feedbacks.single().get("description").asString)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(shown(open(FeedbackTypeActivity::class.java)).any { it.contains("App problem") })
        assertEquals(422, api.feedbackReq(FeedbackReq()).blockingFirst().response()!!.code())
        val text = { v: String -> RequestBody.create(MediaType.parse("text/plain"), v) }
        api.sendAdminFeedback(text("1"), text("Crash on pay"), text("APP"), text("Payment"),
            MultipartBody.Part.createFormData("file1", "s.jpg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(9)))).blockingFirst()
        assertTrue(server.store.feedbacks.last().get("image").asString.contains("files/feedbacks/"))
    }

    @Test
    fun theVersionCheckOffersASkippableUpdateAndForcesOneBelowTheMinimumAndHelpTextsAreStored() {
        server.store.surveyAnswers.add(1 to 1)
        server.store.obj("version").addProperty("android_version", "10.3.0")
        MyApplication.showingForcedUpdate = true
        open(HomeNewActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        val skip = dialog.findViewById<TextView>(R.id.txt_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertTrue(Prefs.getUpdateSkip("10.3.0"))
        assertEquals("ORDER_SUMMARY", Prefs.appHelp!!.list!![0].type)

        server.store.obj("version").addProperty("minimum_android_version", "10.3.0")
        MyApplication.showingForcedUpdate = true
        open(HomeNewActivity::class.java)
        val forced = ShadowDialog.getLatestDialog()
        assertTrue(forced !== dialog && forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<TextView>(R.id.txt_skip).visibility)
    }
}
