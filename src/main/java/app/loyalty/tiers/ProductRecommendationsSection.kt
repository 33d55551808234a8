/*
 * Builds a composable block of product recommendations. The outer function captures the settings,
 * card width, product entry and callbacks, and returns a lambda that takes the row height. That
 * lambda shows an optional body label above a horizontal ProductList. The callbacks are passed
 * into ProductList slots whose names differ from the parameter names, so the argument mapping at
 * the call decides which event reaches which callback.
 */
package app.loyalty.tiers

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.vlayout.VProductRecommendations
import app.image2.ProductGridCellStyles
import app.ui.label.ThemedLabel
import locals.LocalVennConfig
import products.ProductList

/**
 * Optional body text above a horizontal product row; the row's height is passed in,
 * each card is [width] wide.
 */
internal fun ProductRecommendationsSection(
    recommendations: VProductRecommendations,
    width: Float,
    productsEntry: Map.Entry<*, *>,
    onProductClick: (Any?) -> Unit,
    onWishlistClick: (Any?) -> Unit,
    onAddToBag: (Any?) -> Unit,
    onSizeSelected: (Any?) -> Unit,
    onQuickView: (Any?, Any?) -> Unit,
    onLoadMore: (Any?) -> Unit,
    onDismiss: (Any?) -> Unit
): @Composable (Dp) -> Unit = { height ->
    Column {
        val t = recommendations
        val bodyText = t.bodyText
        // The body label is drawn only when bodyText is set; otherwise the row sits directly at
        // the top of the column.
        if (bodyText != null) {
            ThemedLabel(
                modifier = Modifier.fillMaxWidth(),
                text = bodyText,
                theme = t.toTextLabel()
            )
        }
        // The height passed to the returned lambda applies to the product row only, not to the
        // label above it.
        val carouselModifier = Modifier.height(height)
        // The width is read as dp per card: 160f gives each card 160.dp.
        val cardModifier = Modifier.width(width.dp)
        // The screen origin and card orientation are fixed here and are not read from the
        // recommendation settings.
        val origin = ScreenOrigin.PDP
        val orientation = ProductCardOrientation.VERTICAL
        // resolveStyles is used inside the ProductGridCellStyles scope and reads
        // LocalVennConfig.current, so it must run during composition, as it does here inside the
        // composable lambda.
        val styles: VennStyles = with(ProductGridCellStyles) { LocalVennConfig.current.resolveStyles() }
        val productLimit = t.productLimit
        // With a limit of 3 and five products, take keeps the first three. A negative limit makes
        // take throw IllegalArgumentException.
        val list: List<*> = if (productLimit != null) {
            (productsEntry.value as Iterable<*>).take(t.productLimit!!)
        } else {
            // Without a limit the value must be a List, while the limited branch accepts any
            // Iterable.
            productsEntry.value as List<*>
        }
        // The list is shown as already loaded, with no external scroll state and an empty
        // placeholder.
        ProductList(
            modifier = carouselModifier,
            isLoading = false,
            screenOrigin = origin,
            listState = null,
            products = list,
            cardOrientation = orientation,
            listOrientation = Orientation.Horizontal,
            styles = styles,
            theme = null,
            options = null,
            isCompact = false,
            itemModifier = cardModifier,
            superCellTheme = null,
            onProductCardClicked = onProductClick,
            onAddToWishlistClicked = onWishlistClick,
            onAddToBasketClicked = onAddToBag,
            onSubscribeToRestockNotification = onSizeSelected,
            onQuantityUpdated = onQuickView,
            placeholder = {},
            footer = null,
            onOpenButtonLinkerClicked = onLoadMore,
            onNumberPickerClicked = onDismiss
        )
    }
}
