package listui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.compose.components.Separator
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import spacing.padding
import util.applyBackground

/**
 * One row of a themed list: its [items] in a column on the list's background and padding, each a
 * label in [labelTheme] (else the list's header theme) that hands the item to [onItemSelected] when
 * tapped, with [separatorTheme]'s line after each item for which [showSeparator] gives true.
 */
@Composable
fun ThemedListSkeleton(
    modifier: Modifier,
    items: List<*>,
    listTheme: ListTheme,
    labelTheme: LabelTheme?,
    onItemSelected: (Any) -> Unit,
    separatorTheme: ListSeparatorTheme,
    showSeparator: (Any?) -> Any?,
) {
    Column(modifier.applyBackground(listTheme.backgroundColor, RectangleShape).padding(listTheme.padding)) {
        items.forEachIndexed { index, item ->
            if (item != null) {
                ThemedLabel(
                    modifier = Modifier.clickable { onItemSelected(item) },
                    text = item.toString(),
                    theme = labelTheme ?: listTheme.header,
                )
            }
            if (showSeparator(index) == true) Separator(theme = separatorTheme)
        }
    }
}

/** The line between two rows of a themed list, in the list's separator theme (none: nothing). */
@Composable
fun ThemedListSeparator(listTheme: ListTheme) {
    Separator(theme = listTheme.separator)
}
