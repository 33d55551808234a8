package util

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import app.image2.ThemedImage
import app.productcell7.ProductCellImageContent
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * The image part of AppUtils.ProductCellContent's cell: the product's image in the cell theme's
 * image style, its drawn height reported to [imageHeight], with the add-to-basket and wishlist
 * buttons (ProductCellImageContent's row) along its bottom.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun BoxScope.ProductCellImage(
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    state: ProductState,
    imageHeight: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
) {
    val density = LocalDensity.current
    ThemedImage(
        modifier = Modifier.fillMaxWidth().onSizeChanged { (imageHeight as (Dp) -> Unit)(with(density) { it.height.toDp() }) },
        url = state.imageUrl,
        imageTheme = theme?.image,
    )
    Box(Modifier.align(Alignment.BottomStart)) {
        ProductCellImageContent(
            state, theme, options, onAddToBasketClicked as (ProductState) -> Unit,
            onAddToWishlistClicked as (ProductState) -> Unit, state.isInWishlist,
        ).ImageButtonsRow()
    }
}
