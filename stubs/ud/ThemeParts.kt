// The Usercentrics SDK's theme classes under the names its banner code reaches them by, joined to
// the project's theme classes (theme.*, chat.theme.*).
package ud

import preferences.PreferencesHolder
import theme.UCButtonCustomization

typealias f_2 = theme.UCColorPalette
typealias h_2 = chat.theme.UCFontSize
typealias j_2 = theme.UCFontTheme
typealias n_2 = chat.theme.UCToggleTheme
typealias d_2 = theme.UCButtonTheme
typealias l = theme.UCThemeData

object a_2 {
    fun a(customization: PreferencesHolder): UCButtonCustomization = UCButtonCustomization.toButtonCustomization(customization)
}
