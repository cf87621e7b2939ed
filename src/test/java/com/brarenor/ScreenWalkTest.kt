/*
 * A Robolectric test that walks the app from SplashActivity through log-in to the home screen,
 * tapping each control at its centre through the root's normal touch dispatch. Each tap checks the
 * activity or dialog it opens. check collects the faults of every screen into one list instead of
 * failing at once, so a single run reports them all. open, tap and started share Robolectric's
 * queue of started activities and the latest dialog: open clears the queue first, so only this
 * tap's start is found. All checks use window coordinates.
 */
package com.brarenor

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brarenor.activity.SplashActivity
import com.brarenor.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The walk from the start on a phone of 360 by 740 dp, by touch: each screen's controls and texts have a size,
 * lie on the screen (or in a list or scroll view that brings them there) and aren't covered, and each tap
 * reaches the control it aims at. -Dwalk.dump=DIR prints each screen's views and writes a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class ScreenWalkTest {
    private val dimmed = Color.rgb(0x66, 0x66, 0x66) // a dialog's dim over a white screen
    private lateinit var server: StubServer
    /**
     * Filled by check and open over the whole walk and asserted only at the end; tap's assertTrue
     * instead stops the walk at once.
     */
    private val faults = mutableListOf<String>()

    @Before fun setUp() { server = AppTestSupport.startServer() }
    @After fun tearDown() = server.stop()

    @Test
    fun fromTheStartEachControlShowsAndTakesATouch() {
        val start = AppTestSupport.follow(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        check(start.window.decorView, "start")
        // A Play Services dialog may sit over the start screen; it is checked, then closed with
        // its positive button so later taps reach the screen.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { check(it, "start-playservices"); tap(it, it.findViewById(android.R.id.button1)) }
        for (id in listOf(R.id.btnSignup, R.id.tvForgotPassword, R.id.llSignup)) open(start, start.window.decorView, id)
        // The !! requires the log-in touch to start an activity; a dialog there makes open return
        // null.
        val login = open(start, start.window.decorView, R.id.btnLogin)!!
        login.findViewById<EditText>(R.id.edtEmail).setText("aina@example.com")
        login.findViewById<EditText>(R.id.edtPassword).setText("secret123")
        val home = open(login, login.window.decorView, R.id.btnLogin)!!
        // open already popped the home screen, so the next queued start is the survey shown over
        // it.
        check(started()!!.window.decorView, "survey")
        val screen = home.window.decorView
        for (id in listOf(R.id.ivNotificationMenu, R.id.rlCat1, R.id.rlCat2, R.id.rlCat3)) open(home, screen, id)
        // The bottom tabs change the home screen in place and start nothing, so each is checked on
        // the same root; ending on navHome restores the first tab.
        for (id in listOf(R.id.navOrders, R.id.navInbox, R.id.navWallet, R.id.navHome)) { tap(screen, home.findViewById(id)); check(screen, name(id)) }
        val drawer = home.findViewById<View>(R.id.nav_view)
        for (id in listOf(R.id.tvMyOrders, R.id.tvMyProfile, R.id.tvWallet, R.id.llSendCreditPoints, R.id.tvLoyaltyPoints, R.id.tvNotification,
                R.id.tvMessages, R.id.tvMyFavouriteRiders, R.id.tvRepeatOrder, R.id.tvSavedAddresses, R.id.tvSuggestions, R.id.tvInviteFriends, R.id.tvFeedback)) {
            // The drawer closes when an item opens something, so it is reopened before every item.
            // The item is looked up inside the drawer but tapped through the whole screen, so
            // anything covering it takes the touch.
            tap(screen, home.findViewById(R.id.ivHamburger))
            check(drawer, "drawer")
            open(home, screen, id, drawer)
        }
        // Faults are made unique by their text after the first ": ", so a fault repeated on
        // several screens keeps only its first label. For example, "start: TextView x is 0x0" and
        // "drawer: TextView x is 0x0" become one entry.
        val seen = HashSet<String>(); faults.retainAll { seen.add(it.substringAfter(": ")) }
        assertTrue(faults.joinToString("\n"), faults.isEmpty())
    }

    /** Touches [id] (looked up in [within]) and checks what it opens: the activity it starts (returned) or its dialog. */
    private fun open(activity: Activity, root: View, id: Int, within: View = root): Activity? {
        AppTestSupport.clearStarted()
        // The dialog seen before the touch is kept so that an older dialog that is still showing
        // isn't taken as the one this touch opened.
        val before = ShadowDialog.getLatestDialog()
        tap(root, within.findViewById(id) ?: error("no ${name(id)} on ${activity.javaClass.simpleName}"))
        // A started activity is built, shown and checked, then returned so the walk can go on from
        // it.
        started()?.let { check(it.window.decorView, name(id)); return it }
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }
        // A dialog is checked against the dimmed colour, because its window lies over the screen's
        // dim. It is then dismissed so the next touch reaches the screen below.
        if (dialog == null) faults += "the touch on ${name(id)} opened nothing" else { check(dialog.window!!.decorView, name(id), dimmed); dialog.dismiss() }
        return null
    }

    private fun started(): Activity? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component != null }?.let { AppTestSupport.show(it) }

    private fun tap(root: View, view: View) {
        // With immediate set to true, scrolling ancestors jump to bring the whole view on screen;
        // the idle lets the layout settle before its position is read.
        view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
        AppTestSupport.idle(300)
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // The centre is in window coordinates. For example, a 200x80 view at (40, 600) is touched
        // at (140, 640).
        val x = at[0] + view.width / 2f; val y = at[1] + view.height / 2f
        // This fails at once rather than adding to faults, since a tap outside the window can't
        // continue the walk.
        assertTrue("${name(view.id)} is outside the window at ($x, $y)", view.width > 0 && view.height > 0 && x < root.width && y < root.height)
        val t = SystemClock.uptimeMillis()
        // Dispatching through the root, not to the view, lets hit-testing choose the receiver, so
        // a covering view would take the touch.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        // the screen in front draws its frames (a drawer slides open on them); Robolectric draws only the newest window
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        repeat(8) { root.draw(frame); AppTestSupport.idle(150) }
    }

    /**
     * An id with no resource entry name, such as a generated one, is shown as its number.
     */
    private fun name(id: Int) = try { RuntimeEnvironment.getApplication().resources.getResourceEntryName(id) } catch (e: Exception) { "#$id" }

    /**
     * Climbs ancestors until the parent is no longer a View, which is where the window root ends.
     */
    private fun parents(v: View) = generateSequence(v.parent as? View) { it.parent as? View }

    /**
     * Containers that can bring a child into view, so a child outside the screen inside one of
     * them is not reported as off the screen.
     */
    private fun scroller(v: View): Boolean = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is RecyclerView || v is AbsListView || v is ViewPager

    /** Records the faults of [root]'s shown views; with -Dwalk.dump prints them all and writes a picture. */
    private fun check(root: View, label: String, under: Int = Color.WHITE) {
        val views = mutableListOf<View>()
        // The pre-order list puts a parent before its children and earlier siblings before later
        // ones, so later entries are those drawn on top.
        fun collect(v: View) { if (v.visibility == View.VISIBLE) { views += v; if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) } }
        collect(root)
        val out = StringBuilder("== $label ${root.width}x${root.height}\n")
        for ((i, v) in views.withIndex()) {
            val id = if (v.id != View.NO_ID) name(v.id) else ""
            val text = (v as? TextView)?.let { it.text.ifEmpty { it.hint ?: "" } }?.toString().orEmpty()
            val r = bounds(v)
            out.append("  ".repeat(parents(v).takeWhile { it !== root }.count())).append("${v.javaClass.simpleName}#$id $r")
                .append(if (text.isNotEmpty()) " \"${text.take(40)}\"" else "").append('\n')
            val shown = (v as? ViewGroup)?.let { g -> (0 until g.childCount).filter { g.getChildAt(it).visibility == View.VISIBLE } }
            // A clickable view that is not a ViewGroup counts as content, because the null list of
            // shown children compares unequal to false. A clickable group counts only if it has a
            // visible child.
            val content = text.isNotEmpty() || (v as? ImageView)?.drawable != null || v.isClickable && shown?.isNotEmpty() != false
            // Views without an id can't be named in a fault, so they are listed in the dump but
            // never checked.
            if (v.id == View.NO_ID || !content && !v.isClickable) continue
            val what = "$label: ${v.javaClass.simpleName} $id"
            // A zero-sized view is a fault only if it has something to show; either way, the later
            // checks need a size, so they are skipped.
            if (v.width == 0 || v.height == 0) { if (content) faults += "$what is ${v.width}x${v.height}"; continue }
            if (parents(v).none { scroller(it) } && !Rect(0, 0, root.width, root.height).contains(r)) faults += "$what at $r is off the screen"
            // Reached only by a clickable group with no visible children; it needs a background,
            // or compound drawables if it is a TextView.
            if (!content && v.background == null && (v as? TextView)?.compoundDrawables?.all { it == null } != false) faults += "$what has no picture or word"
            // A background that can't be read as a colour gives null, and then the contrast check
            // is skipped.
            if (text.isNotEmpty() && v is TextView) background(v, under)?.let { b -> if (contrast(v.currentTextColor, b) < 2.5) faults += "$what: text ${Integer.toHexString(v.currentTextColor)} on ${Integer.toHexString(b)}" }
            // what is drawn later over the text (or over half of a control without text) covers it
            val mine = if (text.isNotEmpty() && v is TextView && v.layout != null) textBounds(v, r) else r
            for (w in views.subList(i + 1, views.size)) {
                // Descendants of v are drawn as part of it, and empty views draw nothing, so
                // neither can cover it.
                if (parents(w).any { it === v } || w.width == 0 || w.height == 0) continue
                if (w.background == null && (w as? ImageView)?.drawable == null && (w as? TextView)?.text.isNullOrEmpty()) continue
                val over = Rect(bounds(w)); val clip = Rect()
                // The overlap is cut to both views' visible rectangles, so parts clipped away by a
                // parent don't count.
                if (!v.getGlobalVisibleRect(clip) || !w.getGlobalVisibleRect(over) || !over.intersect(mine) || !over.intersect(clip)) continue
                // Any overlap covers text. A control without text must lose more than half its
                // area: for a 100x40 control, an overlap of 60x40 gives 4800 > 4000 and is
                // reported. Only the first view that covers it is recorded.
                if (text.isNotEmpty() || over.width() * over.height() * 2 > mine.width() * mine.height()) { faults += "$what is covered by ${w.javaClass.simpleName} ${if (w.id != View.NO_ID) name(w.id) else ""}"; break }
            }
        }
        System.getProperty("walk.dump")?.let { dir ->
            println(out)
            AppTestSupport.picture(root, File(dir, "$label.png"))
        }
    }

    private fun bounds(v: View): Rect { val at = IntArray(2).also { v.getLocationInWindow(it) }; return Rect(at[0], at[1], at[0] + v.width, at[1] + v.height) }

    private fun textBounds(v: TextView, r: Rect): Rect {
        val l = v.layout
        // The horizontal extent is the union of all lines, and the height is the layout's height.
        // For example, lines from 10 to 90 with totalPaddingLeft 16 in a view at left 0 give 26 to
        // 106.
        val left = (0 until l.lineCount).minOf { l.getLineLeft(it) }.toInt(); val right = (0 until l.lineCount).maxOf { l.getLineRight(it) }.toInt()
        return Rect(r.left + v.totalPaddingLeft + left, r.top + v.totalPaddingTop, r.left + v.totalPaddingLeft + right, r.top + v.totalPaddingTop + l.height)
    }

    /** The colour under [v]'s text: its own or the nearest opaque background, else what lies [under] the window. */
    private fun background(v: View, under: Int): Int? {
        // The first view up the chain that has a background decides the colour, unless that colour
        // is mostly transparent.
        for (a in sequenceOf(v) + parents(v)) {
            val d = a.background ?: continue
            // A MaterialButton's tint is read for its current state. For a gradient, the stop with
            // the lowest contrast against the text is taken as the worst case. Any other drawable
            // type gives null.
            val c = (a as? MaterialButton)?.backgroundTintList?.let { it.getColorForState(a.drawableState, it.defaultColor) } ?: (d as? ColorDrawable)?.color
                ?: (d as? MaterialShapeDrawable)?.fillColor?.defaultColor ?: (d as? GradientDrawable)?.let { g -> g.color?.defaultColor ?: g.colors?.minByOrNull { contrast((v as TextView).currentTextColor, it) } } ?: return null
            // A colour with alpha below 0x80 is passed over, and the search goes on to the
            // parent's background.
            if (Color.alpha(c) >= 0x80) return c
        }
        return under
    }

    private fun contrast(a: Int, b: Int): Double {
        // Relative luminance from channels linearised as in sRGB.
        fun lum(c: Int) = listOf(Color.red(c), Color.green(c), Color.blue(c)).map { it / 255.0 }
            .map { if (it <= 0.03928) it / 12.92 else Math.pow((it + 0.055) / 1.055, 2.4) }.let { 0.2126 * it[0] + 0.7152 * it[1] + 0.0722 * it[2] }
        val (x, y) = lum(a) to lum(b)
        // White on black gives 1.05 / 0.05 = 21, white on white gives 1, and 0x666666 on white
        // gives about 1.05 / 0.183 ≈ 5.7.
        return (maxOf(x, y) + 0.05) / (minOf(x, y) + 0.05)
    }
}
