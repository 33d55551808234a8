package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import com.dorravex.model.theme.base.ListSeparatorTheme
import spacing.padding

/**
 * The themed line between list rows: full width inside the theme's padding, [ListSeparatorTheme.width]
 * dp thick, in the theme's colour. No theme draws nothing.
 */
@Composable
fun Separator(modifier: Modifier = Modifier, theme: ListSeparatorTheme?) {
    if (theme == null) return
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(theme.padding)
            .height(theme.width.dp)
            .background(ChatWindowHolder.parseColor(theme.color) ?: Color.Transparent),
    )
}
