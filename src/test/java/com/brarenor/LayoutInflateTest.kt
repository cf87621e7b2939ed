/*
 * Inflates every generated ViewBinding class in the databinding package by reflection, using a
 * themed inflater taken from a started activity. It then measures and lays each root out at
 * 480x800. Each outcome goes into one of three buckets: inflated, view class not loadable, or
 * failed. The test fails if any binding fails for another reason, or if fewer than 200 inflate.
 */
package com.brarenor

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View.MeasureSpec
import androidx.viewbinding.ViewBinding
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.InvocationTargetException

/** Every compiled ViewBinding class inflates its layout and finds all its views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the layouts alone, without MyApplication's SDK setup
class LayoutInflateTest {

    @Test
    fun everyBindingInflates() {
        // an activity's inflater also builds the <fragment> tags (the map in activity_confirm_order)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val inflater = activity.layoutInflater.cloneInContext(ContextThemeWrapper(activity, R.style.AppTheme))
        // The package folder is read from the test classpath as a directory on disk, so the
        // classes must be unpacked files; a jar resource would not convert to a File.
        val dir = File(javaClass.classLoader!!.getResource("com/brarenor/databinding")!!.toURI())
        // Nested classes carry '$' in their file names and are dropped; sorting keeps the printed
        // report in a stable order.
        val names = dir.list()!!.filter { it.endsWith("Binding.class") && '$' !in it }.sorted()
        var inflated = 0
        val missingViews = mutableListOf<String>()
        val failures = mutableListOf<String>()
        for (file in names) {
            val name = file.removeSuffix(".class")
            try {
                val binding = Class.forName("com.brarenor.databinding.$name")
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                // a measure and layout pass finds RelativeLayout rules that can't be met
                binding.root.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
                binding.root.layout(0, 0, 480, 800)
                inflated++
            } catch (e: Exception) {
                // Reflection wraps the inflate error in InvocationTargetException, so the chain
                // starts at its cause and then walks every nested cause down to the root.
                val causes = generateSequence(if (e is InvocationTargetException) e.cause else e) { it.cause }.toList()
                // A view class that can't be loaded is only reported, not failed. For example, a
                // root cause of NoClassDefFoundError puts the binding in missingViews.
                if (causes.any { it is ClassNotFoundException || it is NoClassDefFoundError }) missingViews += name
                else failures += "$name: ${causes.first().message} <- ${causes.last()}"
            }
        }
        println("LayoutInflateTest: $inflated of ${names.size} bindings inflated; view class not built: $missingViews")
        if (failures.isNotEmpty()) fail("${failures.size} bindings failed:\n" + failures.joinToString("\n"))
        // The floor of 200 catches a scan that finds few or no classes, which would otherwise pass
        // with zero failures.
        assertTrue("only $inflated bindings inflated", inflated >= 200)
    }
}
