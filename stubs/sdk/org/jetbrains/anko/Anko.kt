// Stand-in for Anko commons (org.jetbrains.anko, not served): doAsync runs off the main thread, uiThread back on it, textColor.
package org.jetbrains.anko

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AnkoAsyncContext<T>(val weakRef: WeakReference<T>)

private val asyncExecutor: ExecutorService = Executors.newCachedThreadPool()
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

/** Runs [task] on a background thread; the receiver is held weakly for [uiThread]. */
fun <T> T.doAsync(task: AnkoAsyncContext<T>.() -> Unit): Future<Unit> {
    val context = AnkoAsyncContext(WeakReference(this))
    return asyncExecutor.submit<Unit> {
        try { context.task() } catch (e: Throwable) { e.printStackTrace(); throw e }
    }
}

/** Runs [f] on the main thread with the receiver, unless it was collected; false then. */
fun <T> AnkoAsyncContext<T>.uiThread(f: (T) -> Unit): Boolean {
    val ref = weakRef.get() ?: return false
    if (Looper.myLooper() == Looper.getMainLooper()) f(ref) else mainHandler.post { f(ref) }
    return true
}

var TextView.textColor: Int
    get() = currentTextColor
    set(value) = setTextColor(value)
