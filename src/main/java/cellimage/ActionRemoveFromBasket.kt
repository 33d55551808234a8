package cellimage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.productcard.ProductImage
import coil.compose.rememberAsyncImagePainter
import com.dorravex.android.R
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A basket cell's image block: the product's image with the add-to-basket and wishlist buttons
 * that [options] enable and, for a product in the basket, a quick-remove icon in its top end
 * corner (the theme's override icon, else the bundled one) that sets its quantity to 0 through
 * [onQuantityUpdated].
 */
@Composable
fun ActionRemoveFromBasket(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    Box(modifier) {
        ProductImage(Modifier.fillMaxWidth(), state, options, theme, screenOrigin, onAddToBasketClicked, onAddToWishlistClicked)
        if (state.basketQuantity is ProductQuantityState.Known) {
            val bundled = painterResource(R.drawable.ic_quick_remove)
            val url = theme?.actions?.quickRemoveOverride
            Image(
                painter = if (url.isNullOrEmpty()) bundled else rememberAsyncImagePainter(url, placeholder = bundled, error = bundled),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd).size(24.dp).clickable { onQuantityUpdated(state, 0) },
            )
        }
    }
}
