/*
 * Supplies the bodies used to style a themed label. Some cases draw the label itself, and the rest
 * each return a Modifier derived from the same LabelTheme. Drawing cases take the Composer and
 * change flags in the second and third arguments. Modifier cases take the incoming Modifier first
 * and wrap their work in a replace group.
 */
package account.address

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import app.compose.call
import util.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

// The index selects which of the label-theme lambda bodies runs.
class LabelThemeLambda(val theme: LabelTheme, val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (index) {
        0, 1, 4 -> {
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // The label is skipped when the flags report no change and the composer allows
            // skipping. A null text is drawn as an empty label.
            if ((changed and 0x11) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text = theme.text
                composer.call { ThemedLabel(text = text ?: "", theme = theme) }
            }
            Unit
        }
        2 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceGroup(-786677745)
            val result = modifier.applyBorder(null, theme.borderStyle)
            composer.endReplaceGroup()
            result
        }
        3 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceGroup(-636536402)
            // The corner radius is read as dp, so a radius of 8 clips to RoundedCornerShape(8.dp).
            val result = modifier.clip(RoundedCornerShape(theme.borderStyle.cornerRadius.dp))
            composer.endReplaceGroup()
            result
        }
        5 -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceGroup(1528303969)
            val height = theme.size?.height
            // The size height is converted through Float to dp; for example, 48 becomes
            // height(48.dp).
            val result = if (height != null) modifier.height(height.toFloat().dp) else Modifier
            composer.endReplaceGroup()
            result
        }
        else -> {
            val modifier = p1 as Modifier
            val composer = p2 as Composer
            composer.startReplaceGroup(1395827034)
            val width = theme.size?.width
            val result = if (width != null) modifier.width(width.toFloat().dp) else Modifier
            composer.endReplaceGroup()
            result
        }
    }
}
