/*
 * Routes a compound button's checked change by the kind code. Kinds 0 to 3 cast the target to
 * SettingsActivity and store the new state as a boolean under one key each in the "settings"
 * preferences. Any other kind treats the target as a Chip and mirrors the change into the group of
 * a GroupCheckedListener parent. The target must match the kind, or the cast throws
 * ClassCastException.
 */
package app.settings.ui

import android.content.Context
import android.view.KeyEvent
import android.widget.CompoundButton
import app.listeners.GroupCheckedListener
import com.google.android.material.chip.Chip
import com.lanvivex.qrcodemaster.ui.settings.SettingsActivity

/**
 * target is typed as KeyEvent.Callback so that both an activity and a Chip view can be passed.
 */
class CheckedChangeListener(private val target: KeyEvent.Callback, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val activity = target as SettingsActivity
                // Fails fast if the view model is not initialized yet
                activity.viewModel
                // The same file and mode as the other readers and writers of "settings".
                activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("scan_sound", isChecked).apply()
            }

            // Kinds 1 to 3 repeat kind 0 with their own key; apply() writes in the background, so
            // the handler does not wait on disk.
            1 -> {
                val activity = target as SettingsActivity
                activity.viewModel
                activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("vibration", isChecked).apply()
            }

            2 -> {
                val activity = target as SettingsActivity
                activity.viewModel
                activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("auto_open_url", isChecked).apply()
            }

            3 -> {
                val activity = target as SettingsActivity
                activity.viewModel
                activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                    .putBoolean("auto_save_history", isChecked).apply()
            }

            else -> {
                val chip = target as Chip
                // A chip whose parent is not a GroupCheckedListener is ignored, so no group sees
                // its change.
                val internalListener = chip.parent as? GroupCheckedListener
                if (internalListener != null) {
                    val group = internalListener.group
                    // The group notifies its listener only when the chip's state in it changed.
                    // Unchecking honours the group's selectionRequired flag.
                    if (isChecked) group.check(chip.id) else group.uncheck(chip.id)
                }
            }
        }

    }
}
