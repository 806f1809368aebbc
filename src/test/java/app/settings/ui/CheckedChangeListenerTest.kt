/*
 * Checks that CheckedChangeListener kind 4 passes a chip's checked change to the
 * CheckableChipGroup owned by the chip's GroupCheckedListener parent, under single selection with
 * a selection required.
 */
package app.settings.ui

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import app.checkable.CheckableChipGroup
import app.listeners.GroupCheckedListener
import com.google.android.material.chip.Chip
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckedChangeListenerTest {
    /**
     * Gives the chips a parent that implements GroupCheckedListener and owns the group.
     */
    class GroupLayout(c: Context) : FrameLayout(c), GroupCheckedListener {
        override val group = CheckableChipGroup()
    }

    @Test
    fun chipBranchUpdatesItsSingleSelectionGroup() {
        // Chip is a material widget, so the context needs the app's theme for it to build.
        val layout = GroupLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.lanvivex.qrcodemaster.R.style.Theme_QRCodeMaster))
        var changes = 0
        layout.group.apply { isSingleSelection = true; isSelectionRequired = true; setOnCheckedStateChangeListener { changes++ } }
        // The chips get ids 1 and 2 and are both added to the layout and registered with the
        // group.
        val (a, b) = listOf(1, 2).map { Chip(layout.context).apply { id = it; layout.addView(this); layout.group.addCheckable(this) } }
        CheckedChangeListener(a, 4).onCheckedChanged(a, true)
        assertEquals(setOf(1), layout.group.checkedIds)
        // Under single selection, checking b unchecks a.
        CheckedChangeListener(b, 4).onCheckedChanged(b, true)
        assertEquals(setOf(2), layout.group.checkedIds)
        assertEquals(false, a.isChecked)
        CheckedChangeListener(b, 4).onCheckedChanged(b, false) // selection required: stays checked
        assertEquals(setOf(2), layout.group.checkedIds)
        // Two changes: checking a, then moving to b; the refused uncheck fires none.
        assertEquals(2, changes)
    }
}
