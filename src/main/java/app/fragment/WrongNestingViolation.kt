package app.fragment

import androidx.fragment.app.Fragment

/**
 * Occurs when a fragment is not the appropriate parent of its child.
 */
class WrongNestingViolation(
    fragment: Fragment,
    private val expectedParentFragment: Fragment?,
    private val containerId: Int
) : FragmentViolation(fragment, "Attempting to nest fragment $fragment within the view of parent fragment $expectedParentFragment via container with ID $containerId without using parent's childFragmentManager")
