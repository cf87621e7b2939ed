/*
 * Helpers shared by the Robolectric tests and the start command: they start a StubServer, repoint
 * Prefs and MyApplication's API service at it, optionally store a signed-in user, then build
 * activities and drive the main looper until the background calls answer. startServer has to run
 * before follow or show so that the screens they build find the new URL and service in place.
 * follow, clearStarted and show all consume Robolectric's queue of started activities, which is
 * shared by the whole test, so each one changes what the next one sees.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import com.brarenor.stubserver.StubServer
import com.brarenor.utils.MyApplication
import com.brarenor.utils.Prefs
import com.brarenor.webservices.ApiService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Starts the backend replacement and points the app at it, as LoginActivity's environment dialog does. */
object AppTestSupport {
    fun startServer(): StubServer {
        // the host starts the manifest's content providers; Robolectric leaves Picasso's out
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
        // The URL is stored before MyApplication.apiService is replaced by a newly created
        // service, the same order the environment dialog uses.
        val server = StubServer().start()
        Prefs.devUrl = server.url
        MyApplication.apiService = ApiService.create()
        return server
    }

    /** Signs in [email] as the app does after a log-in: token and user stored in Prefs. */
    fun signIn(server: StubServer, email: String) {
        // The !! throws if no seeded user has this email, so an unknown -Duser fails here rather
        // than on a later screen.
        val user = server.store.userByEmail(email)!!
        // The issued token is wrapped in a JSON object under access_token and parsed with the
        // app's own Gson, so Prefs holds a BaseResponse just as after a log-in.
        Prefs.accessToken = Prefs.gson.fromJson("{\"access_token\":\"${server.store.issueToken(user)}\"}", com.brarenor.model.BaseResponse::class.java)
        Prefs.userResponse = Prefs.gson.fromJson(user, com.brarenor.model.UserResponse::class.java)
    }

    /** Runs the main looper (and its delayed tasks) until the app's background calls have answered. */
    fun idle(millis: Long = 3000) {
        // The deadline is wall-clock time. Each pass advances the looper's clock by 200 ms, then
        // sleeps 20 ms so other threads can post their answers; with the default 3000 ms that is
        // at most about 150 passes, so the looper's clock may move on by up to about 30 s.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** Every text shown in [view]'s visible tree. */
    fun texts(view: android.view.View): List<String> = when {
        view.visibility != android.view.View.VISIBLE -> emptyList()
        // A hidden ViewGroup is already cut off by the first branch, so an INVISIBLE or GONE
        // subtree adds nothing. EditText and Button are TextViews and are included.
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is android.widget.TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Launches [intent]'s activity, then each activity it starts in turn; returns the last one. */
    fun follow(intent: Intent, steps: Int = 5): Activity {
        // nextStartedActivity pops entries, so without this drain the loop below would follow
        // starts made before this launch.
        clearStarted() // starts left by earlier screens
        @Suppress("UNCHECKED_CAST")
        var activity: Activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        idle()
        repeat(steps) {
            // The queue is empty, so the last built activity is the screen the chain ends on.
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return activity
            println("== started ${next.component?.shortClassName ?: next.action}")
            // An implicit intent (no component) can't be built as an activity; it is skipped but
            // still uses up one of the steps.
            if (next.component == null) return@repeat
            activity = show(next)
        }
        return activity
    }

    /** Forgets the activities started so far. */
    fun clearStarted() {
        // Each read of nextStartedActivity removes one entry, so the empty body runs until the
        // queue is empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) { }
    }

    /** Builds [intent]'s activity, shows it and waits for its calls to answer. */
    fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get().also { idle() }
    }

    /** Writes a PNG of [view] as it is laid out. */
    fun picture(view: View, file: File) {
        // The view must already be laid out: Bitmap.createBitmap rejects a zero width or height.
        val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bmp))
        file.absoluteFile.parentFile.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
