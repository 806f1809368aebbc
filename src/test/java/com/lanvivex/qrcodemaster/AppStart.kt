/*
 * Drives the app from its launcher entry in Robolectric and reports where it lands. launch
 * resolves the launcher activity and builds it. It lets the main looper run half a second and then
 * follows the next started activity, until an activity starts no other. start prints that screen's
 * class and its visible non-blank texts, and saves a PNG drawing of its window. views and texts
 * walk the view tree for start and StartTest.
 */
package com.lanvivex.qrcodemaster

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The start: `mvn test -Dtest=AppStart` opens the launcher activity, lets the splash pass, prints the screen it reached and writes target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val screen = launch()
        println("Screen: " + screen.javaClass.name)
        texts(screen.window.decorView).forEach { println("  " + it) }
        val root = screen.window.decorView
        // Sized from the laid-out decor view; createBitmap throws if the width or height is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        // Creates the target directory first; PNG is lossless, so the quality argument has no
        // effect.
        File("target/screen.png").apply { parentFile.mkdirs() }.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }

    companion object {
        /** Starts the manifest's MAIN/LAUNCHER activity and follows the activities it starts until the screens settle. */
        fun launch(): Activity {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            // first() throws if no activity answers the launcher intent.
            val launcher = app.packageManager.queryIntentActivities(intent!!, 0).first().activityInfo
            intent!!.setClassName(app, launcher.name)
            var screen: Activity? = null
            // The loop ends when an activity starts no other within its idle time, and the last
            // one built is returned.
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, intent).setup().get()
                // Half a second lets delayed posts, such as a splash hand-off, run.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                // Takes the next recorded start, or null if there is none.
                intent = shadowOf(app).nextStartedActivity
            }
            return screen!!
        }

        /** The visible views of a tree, parents first. */
        fun views(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
            else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

        /**
         * Keeps every visible TextView, buttons included, and drops blank texts.
         */
        fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }
    }
}
