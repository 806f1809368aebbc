package app.fragment

import androidx.fragment.app.Fragment

/**
 * Occurs when setTargetFragment() is called.
 */
class SetTargetFragmentViolation(
    fragment: Fragment,
    private val targetFragment: Fragment,
    private val requestCode: Int
) : FragmentLifecycleViolation(fragment, "Attempting to set target fragment $targetFragment with request code $requestCode for fragment $fragment")
