/*
 * Reads the auto_open_url flag that CheckedChangeListener kind 2 writes, defaulting to false when
 * it was never set.
 */
package app.settings.ui

import android.content.Context
import androidx.lifecycle.ViewModel

class SettingsPrefs : ViewModel() {
    companion object {
        @JvmStatic
        fun isAutoOpenUrlEnabled(context: Context): Boolean {
            return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("auto_open_url", false)
        }
    }

}
