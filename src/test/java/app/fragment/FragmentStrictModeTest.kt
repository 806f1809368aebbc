/*
 * Checks that reporting a fragment's reuse logs one FragmentReuseViolation naming the previous id,
 * and that a fragment with no policy of its own falls back to DEFAULT_POLICY.
 */
package app.fragment

import android.util.Log
import androidx.fragment.app.Fragment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class FragmentStrictModeTest {
    @Test fun reportFragmentReuseLogsAndUsesDefaultPolicy() {
        // Makes Log.isLoggable report true for FragmentManager at DEBUG level, so a log call
        // guarded by that check runs.
        ShadowLog.setLoggable("FragmentManager", Log.DEBUG)
        val fragment = Fragment()
        FragmentStrictMode.reportFragmentReuse(fragment, "old-id")
        val log = ShadowLog.getLogsForTag("FragmentManager").single()
        assertTrue(log.throwable is FragmentReuseViolation)
        assertTrue(log.throwable.message!!.contains("previous ID old-id"))
        assertSame(FragmentStrictMode.DEFAULT_POLICY, FragmentStrictMode.findViolationPolicy(fragment))
    }
}
