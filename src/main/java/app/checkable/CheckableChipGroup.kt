/*
 * Names the Material CheckableGroup type specialised to Chip views.
 */
package app.checkable

import com.google.android.material.chip.Chip
import com.google.android.material.internal.CheckableGroup

typealias CheckableChipGroup = CheckableGroup<Chip>
