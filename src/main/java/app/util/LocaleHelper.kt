/*
 * Builds a Context whose resources use the language saved in shared preferences. applyLanguage
 * gets the code from getSavedLanguage, turns it into a Locale and also makes that locale the JVM
 * default. It returns a new configuration context and leaves the base context unchanged.
 */
package app.util

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {

    @JvmStatic
    fun applyLanguage(base: Context): Context {
        val lang = getSavedLanguage(base)

        // "system" follows the device's language; any other saved code is used as a language.
        val locale = when (lang) {
            "system" -> Resources.getSystem().configuration.locales[0]
            "zh" -> Locale.SIMPLIFIED_CHINESE
            else -> Locale(lang)
        }

        // The default locale applies process-wide, so formatting done outside this context follows
        // it too.
        Locale.setDefault(locale)

        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)

        config.setLocales(LocaleList(locale))

        // The caller must use the returned context, because the base context keeps its old
        // configuration.
        return base.createConfigurationContext(config)
    }

    fun getSavedLanguage(context: Context): String {
        val prefs = context.getSharedPreferences("language_prefs", Context.MODE_PRIVATE)
        // Falls back to "system" when nothing is saved, so the device language is used.
        return prefs.getString("selected_language", "system") ?: "system"
    }
}
