/*
 * Draws one of two themed labels inside Compose content lambdas, chosen by kind. Kind 0 draws the
 * brand list header as a full-width lazy list item, and any other kind draws the navigation bar
 * title inside a TopBarScope. Both branches cast their untyped arguments, skip the group when the
 * composer reports nothing changed, and otherwise call ThemedLabel with a theme that may be null
 * or replaced by a fallback.
 */
package app.brands

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.brands.BrandsTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.call
import app.ui.label.ThemedLabel
import app.ui.content.TopBarScope

class BrandsBarContent(
    val theme: BrandsTheme?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Unit {
    /**
     * The three arguments arrive untyped: the scope, the current Composer and an integer of
     * changed flags; a wrong type throws ClassCastException at the casts.
     */
    override fun invoke(scope: Any?, composerValue: Any?, changedValue: Any?) {
        when (this.kind) {
            0 -> {
                scope as LazyItemScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // nothing changed since the last composition: skip this group
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0f)
                    // A missing theme, list or header gives an empty text, while header itself may
                    // stay null and is passed on as the label theme.
                    val str2 = this.theme?.brandsList?.header?.text ?: ""
                    val header = this.theme?.brandsList?.header
                    composer.call { ThemedLabel(modifier, text = str2, theme = header) }
                }
            }
            else -> {
                // Every kind other than 0 expects a TopBarScope.
                scope as TopBarScope
                val composer = composerValue as Composer
                val changed = (changedValue as Number).toInt()
                // nothing changed since the last composition: skip this group
                if ((changed and 0x11) == 16 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val modifier2 = Modifier.fillMaxWidth(1.0f)
                    // The title text comes from a string resource, not from the theme.
                    val string = composer.call { stringResource(2131951759) }
                    // Without a navigation bar title theme, a centred label is used, with
                    // TextStyle taking font, size and colour in the same order as the section
                    // header's fallback.
                    val labelTheme = this.theme?.navigationBar?.title ?: LabelTheme(
                        textAlignment = LabelAlignment.Center,
                        textStyle = TextStyle("bold", 16, "#000000"),
                    )
                    composer.call { ThemedLabel(modifier2, text = string, theme = labelTheme) }
                }
            }
        }
    }
}
