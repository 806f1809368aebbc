/*
 * Checks that an activity's status and navigation bars use light appearance in day mode and dark
 * appearance in night mode. It also checks that EdgeToEdgeCallbacks of kind 0, once registered on
 * the application, forwards each lifecycle step to its LifecycleDispatcher and merges a bundle
 * supplied during the save step into the outgoing state.
 */
package app.lifecycle

import android.app.Activity
import android.os.Bundle
import androidx.core.view.WindowCompat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EdgeToEdgeCallbacksTest {
    /**
     * Reads both light-appearance flags from the window's insets controller as [status,
     * navigation].
     */
    private fun lightBars(a: Activity) = WindowCompat.getInsetsController(a.window, a.window.decorView)
        .run { listOf(isAppearanceLightStatusBars, isAppearanceLightNavigationBars) }

    @Test
    fun appStylesBarsByNightMode() {
        assertEquals(listOf(true, true), lightBars(Robolectric.buildActivity(Activity::class.java).setup().get()))
        // Adds the night qualifier to the current configuration, so the next activity is built in
        // night mode.
        RuntimeEnvironment.setQualifiers("+night")
        assertEquals(listOf(false, false), lightBars(Robolectric.buildActivity(Activity::class.java).setup().get()))
    }

    @Test
    fun kindZeroForwardsEventsAndMergesSavedBundle() {
        val seen = mutableListOf<Any>()
        // A created event with no holder comes from onCreate. The one with a holder comes from the
        // save step, where a bundle is put into it for merging.
        val callbacks = EdgeToEdgeCallbacks(0, LifecycleDispatcher { e ->
            when (e) {
                is ActivityStateEvent -> seen += e.code
                is ActivityCreatedEvent -> if (e.holder != null) {
                    seen += "save"; e.holder!!.put(Bundle().apply { putString("k", "v") })
                } else seen += "created"
            }
        })
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks)
        val out = Bundle()
        Robolectric.buildActivity(Activity::class.java).setup().pause().stop().saveInstanceState(out).destroy()
        // setup runs create, start and resume, then come pause, stop, save and destroy. That gives
        // "created", state codes 0 to 3, "save", and 4 for destroy.
        assertEquals(listOf("created", 0, 1, 2, 3, "save", 4), seen)
        assertEquals("v", out.getString("k"))
    }
}
