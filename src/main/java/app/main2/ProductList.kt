package app.main2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.productcard.ProductCard
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import locals.LocalThemeConfig

/**
 * The story's products as a row ([orientation] horizontal) or column of product cards in the
 * [styles] grid cell theme, under [title] when [showTitle]; an empty list shows [emptyContent].
 * A tap on a card runs [onProductClick] and then [onItemClick]; the card's wishlist and restock
 * actions go to [onWishlistClick] and [onAvailabilityClick]. Each card reports itself to
 * [onItemVisible] once it is shown, and showing the last card asks [onLoadMore] for more (the last
 * index and the number of products). The products come whole with the story, so no page load
 * fails here and [onRetry] is not called.
 */
@Composable
fun ProductList(
    modifier: Modifier,
    showTitle: Boolean,
    title: String?,
    products: List<ProductState>,
    cardOrientation: ProductCardOrientation,
    orientation: Orientation,
    styles: VennStyles,
    itemModifier: Modifier,
    onItemClick: (ProductState) -> Unit,
    onProductClick: (ProductState) -> Unit,
    onWishlistClick: (ProductState) -> Unit,
    onAvailabilityClick: (ProductState) -> Unit,
    onLoadMore: (Int, Int) -> Unit,
    emptyContent: @Composable () -> Unit,
    @Suppress("UNUSED_PARAMETER") onRetry: (String) -> Unit,
    onItemVisible: (ProductState) -> Unit,
) {
    val cellTheme = LocalThemeConfig.current.productCellGridTheme[styles]
    Column(modifier) {
        if (showTitle && title != null) {
            ThemedLabel(modifier = Modifier.fillMaxWidth(), text = title)
        }
        if (products.isEmpty()) {
            emptyContent()
            return@Column
        }
        val noAction: (Any?) -> Unit = {}
        val content: LazyListScope.() -> Unit = {
            itemsIndexed(products) { index, product ->
                LaunchedEffect(product.id) { onItemVisible(product) }
                if (index == products.lastIndex) {
                    LaunchedEffect(products.size) { onLoadMore(index, products.size) }
                }
                ProductCard(
                    styles, itemModifier, cardOrientation, product, ProductCellOptions(), cellTheme, ScreenOrigin.NONE,
                    false, null,
                    { clicked: ProductState -> onProductClick(clicked); onItemClick(clicked) },
                    onWishlistClick, noAction, noAction, onAvailabilityClick, { _: Any?, _: Any? -> }, noAction, noAction,
                )
            }
        }
        if (orientation == Orientation.Horizontal) LazyRow(content = content) else LazyColumn(content = content)
    }
}
