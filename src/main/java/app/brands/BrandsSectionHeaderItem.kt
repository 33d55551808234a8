/*
 * Draws the letter header for one section of the brands list as a themed label. A section header
 * label from the brands theme is used as it is. Without one, a fallback LabelTheme is built from
 * ThemeConfig values with fixed padding and a default for each field. The group is skipped when
 * the composer reports nothing changed.
 */
package app.brands

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.brands.BrandsTheme
import app.compose.call
import app.ui.label.ThemedLabel
import kotlin.math.roundToInt

class BrandsSectionHeaderItem(
    val letter: Char,
    val theme: BrandsTheme?,
    val config: ThemeConfig,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?) {
        scope as LazyItemScope
        val composer = composerValue as Composer
        val changed = (changedValue as Number).toInt()
        // nothing changed since the last composition: skip this group
        if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
            (composer as Composer).skipToGroupEnd()
        } else {
            // The section key is a single Char, shown as a one-character string.
            val cValue = this.letter.toString()
            val label = this.theme?.brandsList?.sectionHeader?.label
            // The fallback is built only when the theme has no section header label; when a label
            // exists, the config values are ignored.
            val labelTheme = if (label == null) {
                val padding = Padding(8, 16, 8, 16)
                val themeConfig = this.config
                val brandSectionTitleColorColor = themeConfig.brandSectionTitleColor?.color ?: "#000000"
                // The configured size is rounded to the nearest Int, so 17.5 becomes 18 and 17.4
                // becomes 17, and a NaN throws IllegalArgumentException; without a configured size
                // it is 28.
                val fontSize = themeConfig.brandSectionTitleFontSize?.let { it.roundToInt() } ?: 28
                val font = themeConfig.brandSectionTitleFontType ?: "regular"
                // Capitalisation is off unless the config sets it.
                val isCapitalised = themeConfig.brandSectionTitleCapitalised ?: false
                LabelTheme(
                    textStyle = TextStyle(font, fontSize, brandSectionTitleColorColor, isCapitalised),
                    padding = padding,
                )
            } else {
                label
            }
            // No modifier is passed here, unlike the bar header, so the label does not get the
            // full-width modifier.
            composer.call { ThemedLabel(text = cValue, theme = labelTheme) }
        }
    }
}
