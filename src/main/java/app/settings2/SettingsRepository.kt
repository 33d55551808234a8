/*
 * Holds the CustomerTagsApi instance for settings; it defines no operations itself.
 */
package app.settings2

class SettingsRepository(
    val settingsApi: CustomerTagsApi,
)
