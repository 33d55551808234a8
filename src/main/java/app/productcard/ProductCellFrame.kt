package app.productcard

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import com.dorravex.model.theme.plp.ProductCellTheme
import util.applyBorder

/**
 * The frame of a product card (SharedUtils' VennStyles.ProductCard draws the card in it): the
 * cell theme's elevation, its background colour clipped to the border's corners, and the border,
 * around [content]. A null theme gives a plain box.
 */
@Composable
fun ProductCellFrame(modifier: Modifier, theme: ProductCellTheme?, content: @Composable () -> Unit) {
    Box(modifier.shadow((theme?.elevation ?: 0f).dp).applyBorder(theme?.backgroundColor, theme?.borderStyle)) {
        content()
    }
}
