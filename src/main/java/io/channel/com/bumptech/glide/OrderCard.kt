package io.channel.com.bumptech.glide

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.productcell2.ProductCellContent
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image card: the product's images (swipeable as [options] and the theme's swipe
 * config say) in the cell theme's image style, with [content] laid over them at
 * [horizontalAlignment].
 */
@Composable
fun OrderCard(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    horizontalAlignment: Alignment,
    origin: ScreenOrigin,
    options: ProductCellOptions,
    content: @Composable () -> Unit,
) {
    Box(modifier) {
        ProductCellContent(origin, state, theme, options)
        Box(Modifier.align(horizontalAlignment)) { content() }
    }
}
