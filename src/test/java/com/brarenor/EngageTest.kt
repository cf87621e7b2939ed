/*
 * Checks notifications, inbox and chat, push handling, surveys, feedback and the version check
 * against a stub server, with user 1 signed in. Some tests drive screens opened visible so their
 * texts can be read. Others call the app's API service directly and block on the first reply, to
 * reach status codes and paging that the screens hide. Screens started along the way are found by
 * started(cls), which discards other intents from the shared queue. The asserts read the server's
 * in-memory store for what the app sent.
 */
package com.brarenor

import android.app.Activity
import android.app.ActivityManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.SeekBar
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

/** Notifications, inbox and chat, push messages, surveys, app feedback, version check. */
@RunWith(RobolectricTestRunner::class)
class EngageTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The app's API service; calls through it reach the stub server, and blockingFirst waits for
     * the reply.
     */
    private val api get() = MyApplication.apiService!!
    /**
     * The stored record of the signed-in user, read to see what the app sent for it.
     */
    private val aina get() = server.store.userByEmail("aina@example.com")!!

    @Before fun setUp() { server = AppTestSupport.startServer(); AppTestSupport.signIn(server, "aina@example.com") }
    @After fun tearDown() = server.stop()

    /**
     * visible() attaches the window so the decor view holds laid-out text for shown() to read.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).setup().visible().get().also { AppTestSupport.idle() }
    private fun shown(a: Activity) = AppTestSupport.texts(a.window.decorView)
    /** The next started activity of [cls], skipping others the screens started on the way. */
    private fun started(cls: Class<*>): Intent {
        while (true) { val i = shadowOf(app).nextStartedActivity ?: throw AssertionError("${cls.simpleName} not started"); if (i.component?.className == cls.name) return i }
    }
    /**
     * The signed-in user's unread counts, for both notifications and messages.
     */
    private fun unread() = api.notificationsUnreadCount().blockingFirst().response()!!.body()!!.result!!
    /**
     * Adds order 501 of user 1 with the given status and a total of 250. chat() uses the same
     * order id.
     */
    private fun order(status: String) = server.store.orders.add(JsonObject().apply {
        addProperty("id", "501"); addProperty("order_no", "BR501"); addProperty("status", status); addProperty("total_amount", "250"); addProperty("_user_id", 1)
    })
    /**
     * Opens the chat for order 501 with user 901, the other side that the store's messages use.
     */
    private fun chat() = open(ChatActivity::class.java, Intent(app, ChatActivity::class.java).putExtra("order_id", "501").putExtra("name", "Rider").putExtra("to_user_id", "901"))

    /**
     * A completed order yields two unread notifications, a points award and the completion notice.
     * Tapping the first row opens loyalty history and leaves one unread.
     */
    @Test
    fun notificationsListAndATapOpensWhatItIsAboutAndMarksItRead() {
        order("COMPLETED")
        val screen = open(NotificationsActivity::class.java)
        assertTrue(shown(screen).any { it.contains("You received 250 loyalty points.") })
        assertTrue(shown(screen).any { it.contains("Your order is now completed.") })
        assertEquals(2, unread().unread_notification_count)
        screen.findViewById<View>(R.id.llChatDetails).performClick()
        AppTestSupport.idle()
        started(LoyaltyPointsHistoryActivity::class.java)
        assertEquals(1, unread().unread_notification_count)
    }

    @Test
    fun aNotificationWhoseTimeComesInAnotherFormStillShows() {
        // The store's created_at is rewritten to day/month/year with a time, and the row must
        // still be listed.
        server.store.notify(1, "ADMIN", "News", "Sent with a day-first time")
        server.store.notifications.last().addProperty("created_at", "18/12/2026 10:00")
        assertTrue(shown(open(NotificationsActivity::class.java)).any { it.contains("Sent with a day-first time") })
    }

    @Test
    fun notificationsRecordStateChangesPageAndMarkAllRead() {
        order("PENDING")
        api.getUsersNextSurvey().blockingFirst()
        server.store.orders.last().addProperty("status", "IN_PROGRESS")
        // Eleven admin notices go to user 1 and one to user 2. With the two order notices, that
        // makes 13 unread for user 1.
        repeat(11) { server.store.notify(1, "ADMIN", "News $it", "Admin news $it") }
        server.store.notify(2, "ADMIN", "Ben's", "Not Aina's")
        val first = api.getNotification(com.brarenor.model.request.InboxReq().apply { offset = 0 }).blockingFirst().response()!!.body()!!
        // Pages hold ten. The first page returns ten with next_offset 10, and the second returns
        // the other three with next_offset -1 to mark the end.
        assertEquals(10, first.list!!.size); assertEquals(10, first.next_offset); assertEquals(13, first.unread_count)
        val rest = api.getNotification(com.brarenor.model.request.InboxReq().apply { offset = 10 }).blockingFirst().response()!!.body()!!
        assertEquals("RIDER_ASSGINED", first.list!![0].type)
        assertEquals(listOf("ADMIN", "ADMIN", "ORDER_REMINDER"), rest.list!!.map { it.type }); assertEquals(-1, rest.next_offset)
        api.notificationsMarkAsRead().blockingFirst()
        assertEquals(0, unread().unread_notification_count)
        // Mark-all-read changes only the signed-in user's rows, so user 2's notice stays N.
        assertEquals("N", server.store.notifications.single { it.get("user_id").asInt == 2 }.get("is_read").asString)
    }

    @Test
    fun inboxOpensTheChatWhichShowsHistoryAndSendsTextAndImages() {
        // A message from 901 to user 1 on order 501 counts as one unread until the chat is opened.
        server.store.addMessage("501", 901, 1, "I am outside")
        assertEquals(1, unread().unread_message_count)
        val inbox = open(InboxActivity::class.java)
        assertTrue(shown(inbox).any { it.contains("I am outside") })
        inbox.findViewById<View>(R.id.rlChatDetails).performClick()
        val chat = open(ChatActivity::class.java, started(ChatActivity::class.java))
        assertTrue(shown(chat).any { it.contains("I am outside") })
        assertEquals(0, unread().unread_message_count)
        chat.findViewById<EditText>(R.id.edtMessage).setText("Coming down")
        chat.findViewById<View>(R.id.ivSend).performClick()
        AppTestSupport.idle()
        val sent = server.store.messages.last()
        // The sent message is stored with user 1 as sender and 901 as receiver, then shown in the
        // chat.
        assertEquals(listOf("Coming down", "1", "901"), listOf(sent.get("message").asString, sent.get("from_user_id").asString, sent.get("to_user_id").asString))
        assertTrue(shown(chat).any { it.contains("Coming down") })
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Delivers a crop result by hand: request code 203 with the file's URI under the cropper's
        // result extra. The chat uploads it and posts an IMAGE message.
        shadowOf(chat).callOnActivityResult(203, Activity.RESULT_OK, Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", Uri.fromFile(photo)))
        AppTestSupport.idle()
        assertEquals("IMAGE", server.store.messages.last().get("type").asString)
        assertTrue(server.store.files.values.any { it.contentEquals(byteArrayOf(1, 2, 3)) })
    }

    @Test
    fun chatNeedsAMessageAndTheOtherSide() {
        val empty = com.brarenor.model.request.PostMessage().apply { order_id = "501"; to_user_id = "901"; message = " " }
        // A blank message and a missing receiver are each refused with 422, and nothing is stored.
        assertEquals(422, api.postMessage(empty).blockingFirst().response()!!.code())
        assertEquals(422, api.postMessage(empty.apply { message = "hi"; to_user_id = null }).blockingFirst().response()!!.code())
        assertTrue(server.store.messages.isEmpty())
    }

    @Test
    fun aPushShowsOneNotificationWhoseTapRoutesAndAForegroundPushReloadsTheChat() {
        val nm = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // onNewToken keeps the token in Prefs, and by the end of the test the signed-in user's
        // server record holds it too.
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
        service.onNewToken("token-1")
        assertEquals("token-1", Prefs.deviceToken)
        server.store.notify(1, "RECEIVED_LOYALTY_POINTS", "Loyalty points", "You received 5 loyalty points.")
        val nid = server.store.notifications.last().get("id").asString
        // Both pushes go through onMessageReceived, with only the type and nid changing.
        fun push(type: String, id: String) = service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("title", "Brarenor")
            .addData("body", "News for you").addData("type", type).addData("type_id", "501").addData("nid", id).addData("fuid", "901").build())
        push("CHAT", "")
        push("RECEIVED_LOYALTY_POINTS", nid)
        // The two pushes leave a single posted notification. Its tap intent opens Home with
        // notification_id set to the loyalty nid.
        assertEquals(1, shadowOf(nm).allNotifications.size)
        val tap = shadowOf(shadowOf(nm).allNotifications[0].contentIntent).savedIntent
        assertEquals(HomeNewActivity::class.java.name, tap.component!!.className)
        assertEquals(nid, tap.getStringExtra("notification_id"))
        // Opening Home with that intent routes to loyalty history and marks the notification read
        // on the server.
        open(HomeNewActivity::class.java, tap)
        started(LoyaltyPointsHistoryActivity::class.java)
        assertEquals("Y", server.store.notifications.single { it.get("id").asString == nid }.get("is_read").asString)
        assertEquals("token-1", aina.get("device_token").asString)

        // Reports the app's process as foreground, so the next CHAT push reaches the open chat,
        // which reloads and shows the new message.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setProcesses(listOf(ActivityManager.RunningAppProcessInfo().apply {
            importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND; processName = app.packageName; pkgList = arrayOf(app.packageName) }))
        val chat = chat()
        server.store.addMessage("501", 901, 1, "Here is your parcel")
        push("CHAT", "")
        AppTestSupport.idle()
        assertTrue(shown(chat).any { it.contains("Here is your parcel") })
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
        questions.findViewById<SeekBar>(R.id.seekBar).progress = 7
        questions.findViewById<View>(R.id.tvSkip).performClick()
        AppTestSupport.idle()
        val reply = server.store.surveyReplies.single()
        assertTrue(reply.toString(), reply.toString().contains("Faster riders") && reply.toString().contains("\"7\""))
        assertEquals(404, api.getUsersNextSurvey().blockingFirst().response()!!.code())
    }

    @Test
    fun aSurveyNeedsItsRequiredAnswersAndIsAnsweredOnce() {
        // One required TEXT question: empty gives 422, answered gives success, and a repeat gives
        // 409, leaving one reply.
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
        // Submitting with no text stores nothing. With text it is stored and a dialog shows.
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        AppTestSupport.idle()
        assertTrue(server.store.feedbacks.isEmpty())
        screen.findViewById<EditText>(R.id.edtFeedback).setText("Love the app")
        screen.findViewById<View>(R.id.btnSubmit).performClick()
        AppTestSupport.idle()
        assertEquals("Love the app", server.store.feedbacks.single().get("description").asString)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(shown(open(FeedbackTypeActivity::class.java)).any { it.contains("App problem") })
        // An empty request is refused with 422 by the server directly.
        assertEquals(422, api.feedbackReq(FeedbackReq()).blockingFirst().response()!!.code())
        // Sends each form field as a text/plain part plus a one-byte JPEG as file1, and the stored
        // image path lands under files/feedbacks/.
        val text = { v: String -> RequestBody.create(MediaType.parse("text/plain"), v) }
        api.sendAdminFeedback(text("1"), text("Crash on pay"), text("APP"), text("Payment"),
            MultipartBody.Part.createFormData("file1", "s.jpg", RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(9)))).blockingFirst()
        assertTrue(server.store.feedbacks.last().get("image").asString.contains("files/feedbacks/"))
    }

    @Test
    fun theVersionCheckOffersASkippableUpdateAndForcesOneBelowTheMinimumAndHelpTextsAreStored() {
        // Puts an answered survey pair in the store before Home opens.
        server.store.surveyAnswers.add(1 to 1)
        // With android_version 10.3.0 the dialog offers the update with skip visible. Skipping
        // records 10.3.0, and the help texts are stored in Prefs.
        server.store.obj("version").addProperty("android_version", "10.3.0")
        MyApplication.showingForcedUpdate = true
        open(HomeNewActivity::class.java)
        val dialog = ShadowDialog.getLatestDialog()
        val skip = dialog.findViewById<TextView>(R.id.txt_skip)
        assertEquals(View.VISIBLE, skip.visibility)
        skip.performClick()
        assertTrue(Prefs.getUpdateSkip("10.3.0"))
        assertEquals("ORDER_SUMMARY", Prefs.appHelp!!.list!![0].type)

        // Raising minimum_android_version to 10.3.0 forces the update, so a new dialog shows with
        // skip hidden.
        server.store.obj("version").addProperty("minimum_android_version", "10.3.0")
        MyApplication.showingForcedUpdate = true
        open(HomeNewActivity::class.java)
        val forced = ShadowDialog.getLatestDialog()
        assertTrue(forced !== dialog && forced.isShowing)
        assertEquals(View.GONE, forced.findViewById<TextView>(R.id.txt_skip).visibility)
    }
}
