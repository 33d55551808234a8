package settingsnav

import com.dorravex.model.theme.settings.SettingsThemeItem

/** Opens the choice behind a row of the settings screen (language, currency, country...). */
fun interface SettingsNavigator {
    fun open(item: SettingsThemeItem)
}
