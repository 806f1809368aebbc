package app.util

/**
 * The 14 language choices, code to name in that language, in display order; "system" follows the
 * device.
 */
object LanguageNames {
    @JvmField
    val languages = linkedMapOf(
        "system" to "System Default", "tr" to "Türkçe", "en" to "English", "es" to "Español",
        "pt" to "Português", "fr" to "Français", "de" to "Deutsch", "it" to "Italiano",
        "nl" to "Nederlands", "ru" to "Русский", "hi" to "हिन्दी", "zh" to "中文",
        "ja" to "日本語", "ko" to "한국어"
    )

    /** The codes alone, in display order. */
    val list get() = languages.keys.toList()

    /** The same table, looked up by code. */
    val names: Map<String, String> get() = languages
}
