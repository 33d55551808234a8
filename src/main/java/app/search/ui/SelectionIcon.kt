package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.ListCellIconTheme
import locals.LocalIconProvider
import spacing.padding

/**
 * A list cell's icon as [theme] says: the icon provider's icon of the theme's name in its
 * [selected] or unselected form, with the theme's padding, background, colour and size; nothing
 * without a theme or when the provider has no such icon.
 */
@Composable
fun SelectionIcon(selected: Boolean, theme: ListCellIconTheme?) {
    if (theme == null) return
    val painter = LocalIconProvider.current.getChevronIcon(theme.name, selected) ?: return
    var modifier = Modifier
        .padding(theme.padding)
        .background(ChatWindowHolder.parseColor(theme.backgroundColor) ?: Color.Transparent)
    theme.size?.let { size ->
        val width = size.width ?: size.height
        val height = size.height ?: size.width
        if (width != null && height != null) modifier = modifier.size(width.dp, height.dp)
    }
    Icon(painter, null, modifier, tint = ChatWindowHolder.parseColor(theme.color) ?: Color.Unspecified)
}
