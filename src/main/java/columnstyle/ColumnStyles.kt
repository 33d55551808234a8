package columnstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.plp.super_cell.ColumnAlignment
import com.dorravex.model.theme.plp.super_cell.ColumnArrangement
import com.dorravex.model.theme.plp.super_cell.ColumnStyle

/**
 * A super cell column's configured arrangement; with a spacing, the children sit that far apart
 * at the configured end. Null when the style sets no arrangement.
 */
fun ColumnStyle.toVerticalArrangement(): Arrangement.Vertical? {
    val gap = spacing
    return when (verticalArrangement) {
        ColumnArrangement.Top -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.Top) else Arrangement.Top
        ColumnArrangement.Bottom -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.Bottom) else Arrangement.Bottom
        ColumnArrangement.Center -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.CenterVertically) else Arrangement.Center
        ColumnArrangement.Evenly -> Arrangement.SpaceEvenly
        null -> null
    }
}

/** A super cell column's configured alignment, or null when the style sets none. */
fun ColumnStyle.toHorizontalAlignment(): Alignment.Horizontal? = when (horizontalAlignment) {
    ColumnAlignment.Start -> Alignment.Start
    ColumnAlignment.Center -> Alignment.CenterHorizontally
    ColumnAlignment.End -> Alignment.End
    null -> null
}
