/*
 * Draws the navigation-bar title from an AddressesTheme as a full-width, ellipsized ThemedLabel.
 * Index 0 passes the theme's title text and style through as they are, giving an empty string and
 * a null style when the theme lacks them. Any other index falls back to a string resource for the
 * text and to DefaultThemes.titleLabel for the style.
 */
package app.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.compose.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.dorravex.model.config.AddressesTheme
import app.ui.label.ThemedLabel
import app.theme.defaults.DefaultThemes

class TopBarContent(
    val theme: AddressesTheme?,
    val index: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Nothing to redraw when the inputs are unchanged and recomposition may be skipped
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val modifier = Modifier.fillMaxWidth(1.0f)
        when (index) {
            0 -> {
                composer.call {
                    ThemedLabel(
                        modifier = modifier, overflow = TextOverflow.Ellipsis, minLines = 1,
                        text = theme?.navigationBar?.title?.text ?: "",
                        theme = theme?.navigationBar?.title,
                    )
                }
            }
            else -> {
                // Example: a theme title of "Addresses" is shown as is, while a null title makes
                // the branch below load the resource.
                val text = theme?.navigationBar?.title?.text
                // The resource lookup runs only when text is null, so it sits in its own replace
                // group that the composer can track across recompositions.
                composer.startReplaceGroup(-1600275185)
                val title = text ?: composer.call { stringResource(2131951665) }
                composer.endReplaceGroup()
                composer.call {
                    ThemedLabel(
                        modifier = modifier, overflow = TextOverflow.Ellipsis, minLines = 1,
                        text = title,
                        theme = theme?.navigationBar?.title ?: DefaultThemes.titleLabel,
                    )
                }
            }
        }
    }

}
