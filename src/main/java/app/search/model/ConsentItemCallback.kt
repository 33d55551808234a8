package app.search.model

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

/**
 * The look of a searchable sheet's rows (app.search.sheet): the text style of an item's name and the
 * size its icon is drawn at.
 */
class ConsentItemCallback(
    val style: TextStyle = TextStyle.Default,
    val iconSize: DpSize = DpSize(24.dp, 24.dp),
)
