package app.venn.util

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.search.ui.SelectionIcon
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellIconTheme

/** A list cell: [text] in the [label] theme across the row, then the cell's icon. */
@Composable
fun ListCellRow(modifier: Modifier, label: LabelTheme?, isSelected: Boolean, text: String, icon: ListCellIconTheme?) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        ThemedLabel(Modifier.weight(1f), text = text, theme = label)
        SelectionIcon(isSelected, icon)
    }
}
