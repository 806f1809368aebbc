/*
 * Lets code refer to the settings preferences class as SettingsViewModel.
 */
package settings

typealias SettingsViewModel = app.settings.ui.SettingsPrefs
