package app.discover

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme
import app.ui.label.ThemedLabel as Text
import modifiers.applyBackground

/**
 * Internal composable that renders the content of a list cell: the category name in a
 * full-width row on the theme's background, with the label border removed.
 */
@Composable
internal fun ListCellContent(listCellTheme: ListCellTheme?, category: Category) {
    // With no theme, no background colour is passed and the row still fills the width.
    Row(
        modifier = Modifier
            .applyBackground(listCellTheme?.backgroundColor)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label keeps the theme's styling but its border is replaced with BorderStyle.empty,
        // so only the row carries background styling; a missing label theme stays null.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = category.name,
            theme = listCellTheme?.label?.let { labelTheme ->
                labelTheme.copy(borderStyle = BorderStyle.empty)
            },
            leadingContent = { ListCellIcon(listCellTheme, category) },
            isHtml = true,
        )
    }
}
