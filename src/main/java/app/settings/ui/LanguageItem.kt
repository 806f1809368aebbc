/*
 * Holds one language's code, shown name and whether it starts selected.
 */
package app.settings.ui

data class LanguageItem(
    val code: String,
    val name: String,
    val isSelected: Boolean
)
