/*
 * Immutable snapshot of the five settings selection items with their loading flags.
 */
package app.settings3

import app.selection.CountrySettingsItem

internal data class SettingsState(
    val language: CountrySettingsItem,
    val currency: CountrySettingsItem,
    val country: CountrySettingsItem,
    val city: CountrySettingsItem,
    val cloneStore: CountrySettingsItem,
    val localeIsLoading: Boolean,
    val loading: Boolean = false,
)
