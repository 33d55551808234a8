package app.wishlist

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import wishlist.WishlistButton as Heart

/** The product cell's wishlist heart as app.compose2.ProductCellKt calls it, in the Compose compiler's shape. */
object WishlistButton {

    /**
     * The heart of [wishlist.WishlistButton]; bit 0 of [default] leaves the modifier empty, bit 2
     * reads the state's own wishlist flag and bit 3 keeps the heart's default size.
     */
    fun wishlistButton(
        modifier: Modifier?,
        state: ProductState,
        isInWishlist: Boolean,
        size: Int,
        theme: ProductCellTheme?,
        onClick: (ProductState) -> Unit,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        default: Int,
    ) = composer.call {
        Heart(
            modifier = modifier ?: Modifier,
            state = state,
            isInWishlist = if (default and 4 != 0) state.isInWishlist else isInWishlist,
            size = if (default and 8 != 0) 32 else size,
            theme = theme,
            onClick = onClick,
        )
    }
}
