@file:JvmName("ChatWindowHolder")

package productcard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.productcard.ProductImage
import app.productcell6.ProductDetails
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * A product card: the image (with the add-to-basket button when [options] enable it, handing the
 * product to [onAddToCart]) and, when [showDetails], the brand, name and price below it (beside it
 * for a horizontal [orientation]). A tap on the card hands the product to [onClick], a long press
 * to [onLongClick]. The card has no wishlist callback, so the image shows no wishlist button.
 */
@OptIn(ExperimentalFoundationApi::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun renderProductCard(
    modifier: Modifier,
    productState: ProductState,
    orientation: ProductCardOrientation,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    showDetails: Boolean,
    origin: ScreenOrigin,
    onClick: Function1<*, *>,
    onLongClick: Function1<*, *>,
    onAddToCart: Function1<*, *>,
) {
    val cardModifier = modifier.combinedClickable(
        onLongClick = { (onLongClick as (ProductState) -> Unit)(productState) },
        onClick = { (onClick as (ProductState) -> Unit)(productState) },
    )
    val image = @Composable { imageModifier: Modifier ->
        ProductImage(
            modifier = imageModifier,
            state = productState,
            options = options.copy(isAddToWishlistEnabled = false),
            theme = theme,
            screenOrigin = origin,
            onAddToBasketClicked = onAddToCart as (ProductState) -> Unit,
            onAddToWishlistClicked = {},
        )
    }
    if (orientation == ProductCardOrientation.VERTICAL) {
        Column(cardModifier) {
            image(Modifier.fillMaxWidth())
            if (showDetails) ProductDetails(Modifier.fillMaxWidth(), productState, theme)
        }
    } else {
        Row(cardModifier) {
            image(Modifier.weight(1f))
            if (showDetails) ProductDetails(Modifier.weight(1f), productState, theme)
        }
    }
}
