package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.compose.components.Separator
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import basket.AddToBasketButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.MetaFieldTags
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import wishlist.WishlistButton

// The pieces the product cell layout of ProductCellViews.kt draws with, over the compiled cell
// parts: the themed image, label, separator, wishlist and add-to-basket buttons.

/**
 * The cell's image card: the product's image in the cell theme's image style, with [content]
 * (the wishlist button) drawn over it.
 */
@Composable
internal fun OrderSummaryCard(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    origin: ScreenOrigin,
    options: ProductCellOptions,
    content: @Composable BoxScope.() -> Unit = {},
) {
    Box(modifier) {
        ThemedImage(modifier = Modifier.fillMaxWidth(), url = state.imageUrl, imageTheme = theme?.image)
        content()
    }
}

/** The wishlist heart at the card's top end, when [options] enable the wishlist. */
@Composable
internal fun BoxScope.wishlistButton(
    options: ProductCellOptions,
    product: ProductState,
    inWishlist: Boolean,
    theme: ProductCellTheme?,
    onAddToWishlistClicked: (ProductState) -> Unit,
) {
    if (options.isAddToWishlistEnabled) {
        WishlistButton(Modifier.align(Alignment.TopEnd), product, inWishlist, theme = theme, onClick = onAddToWishlistClicked)
    }
}

/** The cell theme's separator line. */
@Composable
internal fun separator(theme: ListSeparatorTheme?) = Separator(theme = theme)

/** The product's overlay tags in a row, each in [theme] or, without one, in its own theme. */
@Composable
internal fun overlayTags(theme: LabelTheme?, product: ProductState) {
    Row {
        product.imageOverlayTags.forEach { tag -> ThemedLabel(text = tag.label, theme = theme ?: tag.theme) }
    }
}

/** A text in the label theme [style]; without soft wrapping it stays on one line. */
@Composable
internal fun Text(
    text: String,
    style: LabelTheme?,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
) = ThemedLabel(overflow = overflow, text = text, theme = style, maxLines = maxLines, singleLine = !softWrap)

/** The quick-add button; a click hands the product to [onAddToBasketClicked]. */
@Composable
internal fun addToBasketButton(product: ProductState, theme: ProductCellTheme?, onAddToBasketClicked: (ProductState) -> Unit) =
    AddToBasketButton(state = product, theme = theme, onClick = onAddToBasketClicked)

/** One label per metafield tag that has a value, in the theme's metafield tag style. */
internal fun LazyListScope.metaFieldTagList(theme: ProductCellTheme, metaTags: List<MetaFieldTags>) {
    items(metaTags.filter { it.value != null }) { tag -> ThemedLabel(text = tag.value.orEmpty(), theme = theme.metafieldTags?.theme) }
}

/** [ProductState.getFilterMetaFieldList] by the names the cell layout passes. */
internal fun ProductState.getFilterMetaFieldList(productMetafieldList: List<String>, metaFieldTagsSuffixes: List<String>?): List<MetaFieldTags> =
    getFilterMetaFieldList(productMetafieldList, metaFieldTagsSuffixes)
