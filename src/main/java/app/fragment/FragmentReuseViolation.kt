/*
 * Violation that holds the fragment and its previous ID, and names both in its exception message.
 */
package app.fragment

import androidx.fragment.app.Fragment

class FragmentReuseViolation(
    fragment: Fragment,
    private val previousFragmentId: String
) : FragmentViolation(fragment, "Attempting to reuse fragment $fragment with previous ID $previousFragmentId")
