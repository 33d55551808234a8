package app.discover

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme
import spacing.padding
import util.applyBorder

/**
 * A category cell drawn as a bordered list cell: the category's name in the cell theme's label
 * style, on the theme's background inside its border and padding. A tap calls [onClick].
 */
@Composable
fun ListCellWithBorder(
    modifier: Modifier,
    discoverMenuItem: Category,
    listCellTheme: ListCellTheme?,
    onClick: () -> Unit,
) {
    ThemedLabel(
        modifier = modifier
            .fillMaxWidth()
            .applyBorder(listCellTheme?.backgroundColor, listCellTheme?.borderStyle)
            .clickable(onClick = onClick)
            .padding(listCellTheme?.padding),
        text = discoverMenuItem.name,
        theme = listCellTheme?.label,
    )
}
