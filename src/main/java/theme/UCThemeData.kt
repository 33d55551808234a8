package theme

import chat.theme.UCToggleTheme

/**
 * The toggle theme is the only optional part.
 */
data class UCThemeData(
    val colorPalette: UCColorPalette,
    val fonts: UCFontTheme,
    val toggleTheme: UCToggleTheme?,
    val buttonTheme: UCButtonTheme,
    val bannerCornerRadius: Int,
) {
    companion object
}
