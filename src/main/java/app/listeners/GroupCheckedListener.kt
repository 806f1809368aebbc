package app.listeners

import app.checkable.CheckableChipGroup

// A chip's parent view that keeps the checked state of its chips in a group.
interface GroupCheckedListener {
    val group: CheckableChipGroup
}
