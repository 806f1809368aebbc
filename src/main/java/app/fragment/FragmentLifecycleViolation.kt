package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base class for violations of the fragment lifecycle.
 */
abstract class FragmentLifecycleViolation(
    fragment: Fragment,
    message: String?
) : FragmentViolation(fragment, message)
