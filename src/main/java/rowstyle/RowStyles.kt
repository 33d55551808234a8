package rowstyle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.plp.super_cell.RowAlignment
import com.dorravex.model.theme.plp.super_cell.RowArrangement
import com.dorravex.model.theme.plp.super_cell.RowStyle

/**
 * A super cell row's configured arrangement; with a spacing, the children sit that far apart at
 * the configured end. Null when the style sets no arrangement.
 */
fun RowStyle.toHorizontalArrangement(): Arrangement.Horizontal? {
    val gap = spacing
    return when (horizontalArrangement) {
        RowArrangement.Start -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.Start) else Arrangement.Start
        RowArrangement.Center -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.CenterHorizontally) else Arrangement.Center
        RowArrangement.End -> if (gap != null) Arrangement.spacedBy(gap.dp, Alignment.End) else Arrangement.End
        RowArrangement.Evenly -> Arrangement.SpaceEvenly
        null -> null
    }
}

/** A super cell row's configured alignment, or null when the style sets none. */
fun RowStyle.toVerticalAlignment(): Alignment.Vertical? = when (verticalAlignment) {
    RowAlignment.Top -> Alignment.Top
    RowAlignment.Center -> Alignment.CenterVertically
    RowAlignment.Bottom -> Alignment.Bottom
    null -> null
}
