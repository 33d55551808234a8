package app.venn.util

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.android.R
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellIconTheme

/**
 * A list cell's row: [text] in the cell's [label] style and, when [isSelected], a check mark in the
 * [icon] theme's colour and size (black, 24 dp without them).
 */
@Composable
fun ListCellRow(modifier: Modifier, label: LabelTheme?, isSelected: Boolean, text: String, icon: ListCellIconTheme?) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        ThemedLabel(modifier = Modifier.weight(1f), text = text, theme = label)
        if (isSelected) {
            Icon(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size((icon?.size?.width ?: 24.0).dp, (icon?.size?.height ?: 24.0).dp),
                tint = ChatWindowHolder.parseColor(icon?.color) ?: Color.Black,
            )
        }
    }
}
