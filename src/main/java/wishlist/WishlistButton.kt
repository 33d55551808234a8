@file:JvmName("WishlistButton")
@file:JvmMultifileClass

package wishlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.dorravex.android.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme

/**
 * The product cell's heart: filled while the product is in the wishlist, outlined otherwise. The
 * theme's actions may give an image for each state (addToWishlistUrl / addToWishlistSelectedUrl);
 * without one the bundled heart is drawn. A click hands the product to [onClick]. As the heart
 * shows no text, its test tag "wishlist" names it (the start command's `tap:@wishlist`).
 */
@Composable
fun WishlistButton(
    modifier: Modifier = Modifier,
    state: ProductState,
    isInWishlist: Boolean = state.isInWishlist,
    size: Int = 32,
    theme: ProductCellTheme?,
    onClick: (ProductState) -> Unit,
) {
    val url = if (isInWishlist) theme?.actions?.wishlistSelectedOverride else theme?.actions?.wishlistOverride
    val bundled = painterResource(if (isInWishlist) R.drawable.typeface_heart_fill else R.drawable.typeface_heart)
    Image(
        painter = if (url.isNullOrEmpty()) bundled else rememberAsyncImagePainter(url, placeholder = bundled, error = bundled),
        contentDescription = null,
        modifier = modifier.size(size.dp).clickable { onClick(state) }.testTag("wishlist"),
    )
}

