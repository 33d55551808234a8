package util

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.collectAsLazyPagingItems
import app.di.ConfigManager
import app.product2.ViewState
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.wishlist.WishlistTheme
import products.ProductList
import products.ProductPlaceholder
import spacing.padding

/**
 * The wishlist's products for AppUtils.WishlistStyleSwitch (both its styles; [styles] picks the
 * cards' look): the wishlist state's paged products as product cards in [orientation], in a
 * vertical list inside the wishlist theme's list padding, with the info config's wishlist cell
 * options; placeholders show while the wishlist loads with nothing in it yet.
 */
@Composable
fun WishlistProducts(
    styles: VennStyles,
    orientation: ProductCardOrientation,
    theme: WishlistTheme?,
    state: ViewState,
    onProductClicked: Function1<*, *>,
    onAddToBasketClicked: Function1<*, *>,
    onAddToWishlistClicked: Function1<*, *>,
    onSubscribeToRestockNotification: Function1<*, *>,
    onOpenButtonLinkerClicked: Function1<*, *>,
    onNumberPickerClicked: Function1<*, *>,
    onQuantityUpdated: Function2<*, *, *>,
    vennConfig: ConfigManager,
) {
    val pagingItems = state.items?.collectAsLazyPagingItems()
    val products = pagingItems?.itemSnapshotList?.items ?: emptyList()
    ProductList(
        Modifier.fillMaxSize().padding(theme?.list?.padding),
        state.isLoading,
        ScreenOrigin.WISHLIST,
        null,
        products,
        orientation,
        Orientation.Vertical,
        styles,
        null,
        vennConfig.getInfoConfig().productCellOptionsConfiguration.wishlist,
        false,
        Modifier,
        null,
        onProductClicked,
        onAddToWishlistClicked,
        onAddToBasketClicked,
        onSubscribeToRestockNotification,
        onQuantityUpdated,
        { ProductPlaceholder() },
        null,
        onOpenButtonLinkerClicked,
        onNumberPickerClicked,
    )
}
