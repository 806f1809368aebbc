package app.settings.ui

import android.content.Context
import androidx.lifecycle.d0

class SettingsPrefs : d0() {
    companion object {
        @JvmStatic
        fun isAutoOpenUrlEnabled(context: Context): Boolean {
            return context.getSharedPreferences("settings", Context.MODE_PRIVATE)
                .getBoolean("auto_open_url", false)
        }
    }

}
