/*
 * Run by hand, it starts the stub server, can sign in a seeded user, then launches the app's
 * launcher activity and follows the activities it starts through AppTestSupport. The final screen
 * is laid out at a fixed 1080 by 1920 pixels, and its visible view tree is printed with ids and
 * texts. A PNG of it is written, and the server is stopped at the end.
 */
package com.brarenor.tools

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brarenor.AppTestSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (tools/run-app.sh; not part of the test suite): starts the backend replacement, points the
 * app at it, launches the LAUNCHER activity as the host does, follows the activities it starts, prints the view
 * tree of the screen it ends on and writes a PNG of it. -Duser=EMAIL starts with that seeded user signed in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
class AppScreen {
    @Test
    fun launch() {
        val app = RuntimeEnvironment.getApplication()
        val server = AppTestSupport.startServer()
        println("== backend replacement at ${server.url}")
        // An empty -Duser is treated as no user, so the app starts signed out.
        System.getProperty("user")?.takeIf { it.isNotEmpty() }?.let {
            AppTestSupport.signIn(server, it)
            println("== signed in as $it")
        }
        // The package manager resolves the manifest's MAIN/LAUNCHER entry, so the launch begins
        // where the device would begin it.
        val launch: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no MAIN/LAUNCHER activity in the manifest")
        println("== launching ${launch.component!!.flattenToShortString()}")
        // follow walks at most five starts and returns where the chain stops.
        val activity = AppTestSupport.follow(launch)
        val root = activity.window.decorView
        val w = 1080; val h = 1920
        // Measuring and laying out again with exact specs makes the tree and picture reflect 1080
        // by 1920 pixels, whatever window size the qualifiers gave.
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, w, h)
        println("== view tree of ${activity.javaClass.name}")
        dump(root, 0)
        // The default relative path is resolved against the working directory before the parent
        // directories are made.
        val out = File(System.getProperty("screenshot", "target/screen.png")).absoluteFile
        AppTestSupport.picture(root, out)
        println("== screenshot $out")
        server.stop()
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        // An id without a resource entry name is printed with no id at all.
        val id = if (v.id != View.NO_ID) try { "#" + v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" } else ""
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}
