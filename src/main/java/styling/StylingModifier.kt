package styling

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import app.product.ui4.ChatWindowHolder
import app.ui.compose.applyBorderConfig
import com.dorravex.model.theme.plp.super_cell.Styling
import spacing.padding

/**
 * A super cell part's styling: the margin outside, then the border (which clips to its corners),
 * then the background colour (its opacity applied) inside it. Null styling leaves the modifier
 * unchanged.
 */
fun Modifier.applyStyling(styling: Styling?): Modifier {
    if (styling == null) return this
    val background = ChatWindowHolder.parseColor(styling.backgroundColor?.color)
        ?.let { it.copy(alpha = it.alpha * (styling.backgroundColor?.opacity ?: 1f)) }
    return padding(styling.margin)
        .applyBorderConfig(styling.borderStyle)
        .let { m -> if (background != null) m.background(background) else m }
}
