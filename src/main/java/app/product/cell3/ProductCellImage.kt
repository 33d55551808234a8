package app.product.cell3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.productcell7.ProductCellImageContent
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product cell's image ([imageUrl] in the theme's image style) with its add-to-basket and
 * wishlist buttons (as [productCellOptions] enable them; the wishlist one filled when
 * [isWishlisted]) placed at [alignment] over it.
 */
@Composable
fun ProductCellComposable(
    modifier: Modifier,
    productCellTheme: ProductCellTheme?,
    productState: ProductState,
    productCellOptions: ProductCellOptions,
    imageUrl: String?,
    isWishlisted: Boolean,
    alignment: Alignment,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    Box(modifier) {
        ThemedImage(modifier = Modifier.fillMaxWidth(), url = imageUrl, imageTheme = productCellTheme?.image)
        Box(Modifier.align(alignment)) {
            ProductCellImageContent(
                productState, productCellTheme, productCellOptions, onAddToBasketClicked, onAddToWishlistClicked, isWishlisted,
            ).ImageButtonsRow()
        }
    }
}
