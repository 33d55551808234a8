/*
 * Draws a row of two optional buttons over a product image, each passing the same ProductState to
 * its own click callback. The basket button's flag comes from the theme's options, while the
 * wishlist button's flag comes from the options passed to the constructor.
 */
package app.productcell7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import basket.AddToBasketButton
import wishlist.WishlistButton
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Buttons laid over the product image: add-to-basket on the start side,
 * wishlist on the end side.
 */
class ProductCellImageContent(
    private val state: ProductState,
    private val theme: ProductCellTheme?,
    private val options: ProductCellOptions,
    private val onAddToBasket: (ProductState) -> Unit,
    private val onAddToWishlist: (ProductState) -> Unit,
    private val isInWishlist: Boolean
) {
    @Composable
    fun ImageButtonsRow() {
        Row(
            modifier = Modifier
                .padding(bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The lambda parameter shadows the constructor's options, so this check reads the
            // theme's flags; a null theme or null theme options hides the basket button.
            theme?.options?.let { options ->
                if (options.isAddToBasketEnabled) {
                    AddToBasketButton(
                        state = state,
                        size = 42,
                        theme = theme,
                        onClick = onAddToBasket
                    )
                }
            }

            // The weighted spacer takes the leftover width, pushing the wishlist button toward the
            // end even when the basket button is absent.
            Spacer(modifier = Modifier.weight(1f))

            // Here options is the constructor argument, not the theme's.
            if (options.isAddToWishlistEnabled) {
                WishlistButton(
                    state = state,
                    isInWishlist = isInWishlist,
                    size = 42,
                    theme = theme,
                    onClick = onAddToWishlist
                )
            }
        }
    }
}
