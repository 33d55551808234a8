package app.selection

/**
 * One setting's row on the settings screen: shown with its selected value and the values to pick
 * from (app.settings3.ValueOption), or hidden (app.settings3.HideAction).
 */
abstract class CountrySettingsItem
