package app.fragment

import androidx.fragment.app.Fragment

/**
 * Occurs when setUserVisibleHint() is called.
 */
class SetUserVisibleHintViolation(
    fragment: Fragment, 
    private val isVisibleToUser: Boolean
) : FragmentViolation(fragment, "Attempting to set user visible hint to $isVisibleToUser for fragment $fragment")
