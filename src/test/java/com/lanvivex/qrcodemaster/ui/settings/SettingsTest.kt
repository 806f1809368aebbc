/*
 * Checks the settings, language and privacy screens under Robolectric. Tests seed the "settings"
 * and "language_prefs" files, build an activity, read its views, then click controls and read back
 * what was saved. idle() advances the main looper by 500 ms so posted work finishes before views
 * are read. A language code saved under "selected_language" is expected to set the locale of
 * screens built afterwards, with "system" falling back to the environment default.
 */
package com.lanvivex.qrcodemaster.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import app.settings.ui.LanguageAdapter
import com.lanvivex.qrcodemaster.MainActivity
import com.lanvivex.qrcodemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("settings", Context.MODE_PRIVATE)
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    /**
     * commit() writes at once, so the next activity built reads the new language.
     */
    private fun saveLanguage(code: String) = app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        .edit().putString("selected_language", code).commit()

    @Test
    fun settingsShowSavedValuesAndSaveEachControl() {
        // Sets light theme, red colour, sound off and auto-open on; vibration and auto-save stay
        // unset.
        prefs.edit().putInt("theme_mode", AppCompatDelegate.MODE_NIGHT_NO).putInt("qr_color_res_id", R.color.qr_red)
            .putBoolean("scan_sound", false).putBoolean("auto_open_url", true).commit()
        saveLanguage("de")
        val s = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        val b = s.binding
        assertTrue(b.lightThemeRadio.isChecked)
        // The selected swatch is drawn at scale 1.2 and the others at 1.
        assertEquals(1.2f, b.colorRedImage.scaleX)
        // Unset switches show as on, so only the sound switch starts off.
        assertEquals(listOf(false, true, true, true),
            listOf(b.scanSoundSwitch, b.vibrationSwitch, b.autoOpenUrlSwitch, b.autoSaveHistorySwitch).map { it.isChecked })
        assertEquals(s.getString(R.string.language_german), b.currentLanguageText.text.toString())

        b.colorBlueImage.performClick(); idle()
        // One click stores both the resource id and the resolved colour under qr_color, the key
        // the result screen draws with.
        assertEquals(R.color.qr_blue, prefs.getInt("qr_color_res_id", 0))
        assertEquals(s.getColor(R.color.qr_blue), prefs.getInt("qr_color", 0))
        assertEquals(listOf(1f, 1.2f), listOf(b.colorRedImage.scaleX, b.colorBlueImage.scaleX))
        b.scanSoundSwitch.toggle(); b.vibrationSwitch.toggle(); b.autoOpenUrlSwitch.toggle(); b.autoSaveHistorySwitch.toggle()
        // getBoolean defaults to true here, so sound reads true because it was saved as true after
        // being off, and the other three were saved as false.
        assertEquals(listOf(true, false, false, false),
            listOf("scan_sound", "vibration", "auto_open_url", "auto_save_history").map { prefs.getBoolean(it, true) })

        // Each call takes the next started intent off the shadow queue, so the clicks are checked
        // in order.
        fun started(): Intent = shadowOf(app).nextStartedActivity
        b.languageCard.performClick()
        assertEquals(LanguageSelectionActivity::class.java.name, started().component!!.className)
        b.privacyCard.performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, started().component!!.className)
        b.feedbackCard.performClick()
        // Feedback starts a chooser wrapping a SENDTO intent with a mailto URI.
        val mail = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO to "mailto", mail.action to mail.data!!.scheme)
        b.removeAdsButton.performClick()
        assertTrue(ShadowToast.showedToast("Premium özellikler yakında eklenecek!"))

        b.darkThemeRadio.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt("theme_mode", 0))
        // Dark mode is also applied process-wide through AppCompatDelegate, which the next line
        // resets so it does not reach later tests.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    @Test
    fun choosingALanguageSavesItAndAsksForRestart() {
        saveLanguage("en")
        val screen = Robolectric.buildActivity(LanguageSelectionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.languageRecyclerView)
        // The list holds 14 languages, and "en" sits at position 2.
        assertEquals(14, list.adapter!!.itemCount)
        assertEquals(2, (list.adapter as LanguageAdapter).selectedPosition)
        // Clicking the language already selected opens no dialog.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        // Position 1 holds "tr"; choosing a different language saves it and shows the restart
        // dialog.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("tr", app.getSharedPreferences("language_prefs", Context.MODE_PRIVATE).getString("selected_language", null))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun savedLanguageSetsTheScreensLocale() {
        saveLanguage("fr")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("fr", main.resources.configuration.locales[0].language)
        saveLanguage("system")
        // With "system" saved the screen uses the environment's default locale, English here.
        assertEquals("en", Robolectric.buildActivity(MainActivity::class.java).setup().get().resources.configuration.locales[0].language)
    }

    @Test
    fun privacyPageLoadsThePackagedPolicy() {
        val screen = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        // The WebView's last loaded URL must be the privacy_policy_tr.html file from the app's
        // assets.
        assertEquals("file:///android_asset/privacy_policy_tr.html",
            shadowOf(screen.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
    }
}
