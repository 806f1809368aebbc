package app.settings.ui

import android.content.Context
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatDelegate
import com.lanvivex.qrcodemaster.R
import com.lanvivex.qrcodemaster.ui.settings.SettingsActivity

class ThemeRadioListener(private val activity: SettingsActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any id other than the light or dark radio follows the system.
        val mode = when (checkedId) {
            R.id.lightThemeRadio -> AppCompatDelegate.MODE_NIGHT_NO
            R.id.darkThemeRadio -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // Fails fast if the view model is not initialized yet
        activity.viewModel
        activity.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
            .putInt("theme_mode", mode)
            .apply()
        // The mode is saved before it is applied, so the choice is kept after the app restarts.
        AppCompatDelegate.setDefaultNightMode(mode)
    }
}
