/*
 * Reports fragment misuse. A reuse report builds a violation, logs it at debug level, and then
 * resolves a policy, which always comes back as the default.
 */
package app.fragment

import android.util.Log
import androidx.fragment.app.Fragment

object FragmentStrictMode {

    /**
     * Default policy.
     */
    @JvmField
    val DEFAULT_POLICY = FragmentStrictPolicy

    /**
     * Walks the parent hierarchy and returns the default policy.
     */
    @JvmStatic
    fun findViolationPolicy(fragment: Fragment?): FragmentStrictPolicy {
        // Climbs through each parentFragment until one has no parent. A null fragment skips the
        // loop.
        var current: Fragment? = fragment
        while (current != null) {
            if (current.isAdded) {
                current.parentFragmentManager
            }
            current = current.parentFragment
        }

        return DEFAULT_POLICY
    }

    /**
     * Logs a violation at debug level.
     */
    @JvmStatic
    fun logViolation(violation: FragmentViolation) {
        if (Log.isLoggable("FragmentManager", Log.DEBUG)) {
            // The violation is passed as the throwable, so its stack trace is logged with the
            // message.
            Log.d("FragmentManager", "StrictMode violation in ${violation.fragment::class.java.name}", violation)
        }
    }

    /**
     * Reports fragment reuse.
     */
    @JvmStatic
    fun reportFragmentReuse(fragment: Fragment, previousFragmentId: String) {
        val violation = FragmentReuseViolation(fragment, previousFragmentId)
        logViolation(violation)

        findViolationPolicy(fragment)
    }
}
