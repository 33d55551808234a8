package app.discover

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.listcell.ListCellStyles
import app.ui.compose.applyStartBorder
import com.dorravex.model.theme.base.ListCellTheme

/** Applies the theme's image width to the modifier when the theme specifies one. */
@Composable
internal fun ListCellImageModifier(modifier: Modifier, theme: ListCellTheme?): Modifier =
    theme?.image?.width?.let { modifier.width(it.toInt().dp) } ?: modifier

/** Fills 30% of the available height, bordered as the cell theme specifies. */
@Composable
internal fun LazyItemScope.ListCellFiller(theme: ListCellTheme?) {
    // Fraction 0.3f fills 30% of the incoming max height; a null theme passes a null border style.
    Box(Modifier.fillMaxHeight(0.3f).applyStartBorder(theme?.let { ListCellStyles.borderStyle(it, false) }))
}
