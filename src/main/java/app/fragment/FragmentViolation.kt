package app.fragment

import androidx.fragment.app.Fragment

/**
 * Base class for all fragment-related policy violations.
 */
abstract class FragmentViolation(
    val fragment: Fragment,
    message: String?
) : RuntimeException(message)
