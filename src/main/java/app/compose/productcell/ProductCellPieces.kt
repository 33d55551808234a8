package app.compose.productcell

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductImage
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/** The basic product cell's image: the product cell image with its basket and wishlist buttons. */
object ProductCellImageRenderer {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun render(
        modifier: Modifier,
        product: ProductState,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        screenOrigin: ScreenOrigin,
        onSubscribeToRestockNotification: (ProductState) -> Unit,
        onAddToBasketClicked: (ProductState) -> Unit,
        onAddToWishlistClicked: (ProductState) -> Unit,
    ) {
        ProductImage(modifier, product, options, theme, screenOrigin, onAddToBasketClicked, onAddToWishlistClicked)
    }
}

/** A text of the basic product cell, drawn in [textTheme] within the given line limits. */
@Composable
fun Text(text: String, textTheme: LabelTheme?, maxLines: Int = Int.MAX_VALUE, minLines: Int = 1) {
    ThemedLabel(text = text, theme = textTheme, maxLines = maxLines, minLines = minLines)
}
