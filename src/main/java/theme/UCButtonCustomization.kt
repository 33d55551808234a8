/*
 * Holds one button's text and background colors and corner radius, built from a PreferencesHolder
 * by toButtonCustomization.
 */
package theme

import preferences.PreferencesHolder
import util.StrictColor

data class UCButtonCustomization(
    val text: Int?,
    val background: Int?,
    val cornerRadius: Int,
) {
    companion object {

        /**
         * Both colors go through StrictColor.parsedColor, hence nullable; the corner radius is
         * copied unchanged.
         */
        fun toButtonCustomization(customization: PreferencesHolder): UCButtonCustomization {
            return UCButtonCustomization(
                text = StrictColor.parsedColor(customization.textColor),
                background = StrictColor.parsedColor(customization.backgroundColor),
                cornerRadius = customization.cornerRadius,
            )
        }
    }
}
