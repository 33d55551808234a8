/*
 * Pairs the platform default and default-bold typefaces with a UCFontSize, giving the class value
 * equality by hand.
 */
package theme

import android.graphics.Typeface
import chat.theme.UCFontSize

/**
 * Theme object holding the default Android fonts and the font sizes
 */
class UCFontTheme(val sizes: UCFontSize) {

    val font: Typeface = Typeface.DEFAULT
    val fontBold: Typeface = Typeface.DEFAULT_BOLD

    /**
     * Because font and fontBold are the same platform constants in every instance, two themes are
     * equal exactly when their sizes are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UCFontTheme) return false
        return font == other.font && fontBold == other.fontBold && sizes == other.sizes
    }

    override fun hashCode(): Int {
        var result = font.hashCode()
        result = 31 * result + fontBold.hashCode()
        return 31 * result + sizes.hashCode()
    }

    override fun toString(): String = "UCFontTheme(font=$font, fontBold=$fontBold, sizes=$sizes)"

    companion object
}
