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
    // The names the SDK's banner code reaches the palette and corner radius by.
    val a: UCColorPalette get() = colorPalette
    val e: Int get() = bannerCornerRadius

    companion object
}
