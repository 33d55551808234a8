/*
 * Provides several small composable slot bodies through one Function3 class that switches on kind.
 * The companion keeps one shared instance per kind. Kinds 0 to 3 take a Modifier and the Composer
 * and return a modifier: 1 and 3 add 8 dp of top padding, while 0 and 2 return it unchanged. Kind
 * 4 draws a loading indicator in the theme's color. Kinds 5 to 7 are content slots: a weighted
 * image inside a row, and Accept or Decline text.
 */
package app.basket.footer

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.compose.call
import loading.LoadingIndicator
import locals.LocalThemeConfig
import com.dorravex.model.config.ThemeConfig

class ComposeSlotLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Callers reuse these preset instances instead of allocating a new lambda per composition.
     * Each differs only in kind.
     */
    companion object {
        @JvmField val unpaddedModifierA = ComposeSlotLambda(0)
        @JvmField val paddedModifierA = ComposeSlotLambda(1)
        @JvmField val unpaddedModifierB = ComposeSlotLambda(2)
        @JvmField val paddedModifierB = ComposeSlotLambda(3)
        @JvmField val loadingIndicatorContent = ComposeSlotLambda(4)
        @JvmField val textButtonIcon = ComposeSlotLambda(5)
        @JvmField val acceptButton = ComposeSlotLambda(6)
        @JvmField val declineButton = ComposeSlotLambda(7)
    }

    /**
     * p1 is the receiver (a Modifier or RowScope), p2 is the Composer, and p3 is the change flags.
     * Kinds 0 to 4 ignore p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                // The group opens and closes with nothing inside, so the modifier passes through
                // untouched.
                composer.startReplaceGroup(-2130229812)
                composer.endReplaceGroup()
                modifier
            }
            1 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-500263957)
                val padded = modifier.padding(top = 8.dp)
                composer.endReplaceGroup()
                padded
            }
            2 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(-1228079491)
                composer.endReplaceGroup()
                modifier
            }
            3 -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                composer.startReplaceGroup(1575648446)
                val padded = modifier.padding(top = 8.dp)
                composer.endReplaceGroup()
                padded
            }
            4 -> {
                val composer = p2 as Composer
                // The color comes from whatever ThemeConfig LocalThemeConfig provides at this
                // point in the tree.
                val color = (composer.consume(LocalThemeConfig) as ThemeConfig).loadingIndicatorColor.color
                composer.call { LoadingIndicator(color = color) }
                Unit
            }
            5 -> {
                val scope = p1 as RowScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // When bits 1 and 2 of the flags are both clear, the caller gave no verdict on the
                // scope. The code then asks the composer and sets 4 if the scope changed, or 2 if
                // it is the same.
                val dirty = if ((changed and 6) == 0) {
                    changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    changed
                }
                // Skipping needs dirty & 0x13 to equal 18. For example, flags 16 with an unchanged
                // scope give 18, so the group is skipped when the composer is skipping. Flags 0
                // give 2 and always recompose.
                if ((dirty and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Weight 1 with fill true makes the image take all row width left over by its
                    // siblings.
                    val modifier = with(scope) { Modifier.weight(1.0f, true) }
                    composer.call { Image(painterResource(2131231735), null, modifier) }
                }
                Unit
            }
            6 -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // Skips only when bit 0 of the flags is clear and bit 4 is set, and the composer
                // is skipping. For example, 16 skips, while 17 or 0 recompose.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text("Accept") }
                }
                Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.call { Text("Decline") }
                }
                Unit
            }
        }
}
