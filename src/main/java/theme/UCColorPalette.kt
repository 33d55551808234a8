package theme

/**
 * Palette of colors
 */
data class UCColorPalette(
    val text100: Int?,
    val text80: Int?,
    val text16: Int?,
    val text2: Int?,
    val layerBackgroundColor: Int?,
    val layerBackgroundSecondaryColor: Int?,
    val selectedTabColor: Int?,
    val linkColor: Int?,
    val overlayColor: Int?,
    val tabsBorderColor: Int,
) {
    // The name the SDK's banner code reaches the layer background by.
    val e: Int? get() = layerBackgroundColor

    /**
     * Empty companion, so extension functions can be declared on it.
     */
    companion object
}
