/*
 * Draws a product listing cell in Compose: renderProductCell stacks a restock section above a
 * details column, on a background and padding taken from the theme. The details column shows
 * brand, product name, an optional variation name, then renderPrice and renderActions, in that
 * order. The theme is nullable everywhere, so each label falls back to a default theme or a null
 * label theme. The subtitle, variation, price and original-price labels get horizontal padding of
 * 8, while their top and bottom padding comes from the theme or 0. Each click callback gets the
 * same ProductState the cell was drawn from.
 */
@file:JvmName("ProductCellViewsKt")
@file:JvmMultifileClass

package app.product.cell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import locals.LocalVennConfig as LocalConfigProvider
import app.di.ConfigManager
import wishlist.WishlistButton
import app.product.ui2.formatPrice
import app.product.ui2.isDiscounted
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import app.theme.defaults.DefaultThemes
import com.dorravex.android.R
import util.applyBackground
import spacing.themePadding as paddingOf
import app.ui.text.ThemedLabel
import app.ui.text.ThemedText
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Composables for rendering different parts of the product cell.
 */
@Composable
fun renderActions(
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    addToBasketClicked: (ProductState) -> Unit
) {
    // The row reuses the subtitle padding with its bottom set to 8; if the theme, subtitle or
    // padding is null, paddingOf gets null.
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .paddingOf(
                    theme?.subtitle
                        ?.padding
                        ?.copy(bottom = 8)
                ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fallback text is only built when the theme gives no add-to-basket text. Every "cart"
        // in the resource string is replaced by basketTitle, or by "cart" if that is null.
        // LocalConfigProvider must supply a ConfigManager here, because the unchecked cast throws
        // otherwise.
        if (options.isAddToBasketEnabled) {
            // Fallback label with the configured basket name in place of "cart"
            val buttonText =
                theme?.actions?.addToBasket?.text
                    ?: stringResource(R.string.venn_add_to_cart).replace(
                        "cart",
                        (LocalConfigProvider.current as ConfigManager).infoConfig.basketTitle ?: "cart"
                    )
            // weight(1f) gives the label all the width the wishlist button leaves over, so
            // SpaceBetween pushes the button to the end.
            ThemedLabel(
                modifier = Modifier.weight(1f),
                text = buttonText,
                labelTheme = theme?.actions?.addToBasket ?: DefaultThemes.chipLabel,
                onClick = { addToBasketClicked(state) }
            )
        }
        if (options.isAddToWishlistEnabled) {
            // The button gets a fixed size of 40 and the caller's callback as it is, without
            // wrapping it.
            WishlistButton(
                modifier = Modifier,
                state = state,
                size = 40,
                theme = theme,
                onClick = onAddToWishlistClicked
            )
        }
    }
}

@Composable
fun renderPrice(state: ProductState, theme: ProductCellTheme?) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val priceText = state.currentPrice.formatPrice()
        // priceTheme is null when the theme is null or selectPriceLabel returns null. The !! calls
        // are only reached after the first call returned non-null, so they rely on
        // selectPriceLabel giving the same result each time. For example, top 4 and bottom 6
        // become Padding(4, 8, 6, 8).
        val priceTheme =
            theme?.selectPriceLabel(state.currentPrice)?.copy(
                padding =
                    Padding(
                        theme.selectPriceLabel(state.currentPrice)!!.padding.top,
                        8,
                        theme.selectPriceLabel(state.currentPrice)!!.padding.bottom,
                        8
                    )
            )
        ThemedLabel(
            text = priceText,
            labelTheme = priceTheme
        )
        // A discounted price must be a PriceState.OriginalPrice, because the cast below throws for
        // any other subtype.
        if (state.currentPrice.isDiscounted) {
            val discountState = state.currentPrice as PriceState.OriginalPrice
            // The original price is drawn with strikethrough and softWrap is false, so it stays on
            // one line beside the current price. With no originalPrice theme, labelTheme is null.
            ThemedText(
                text = discountState.discountState.originalPriceOf(),
                labelTheme =
                    theme
                        ?.originalPrice
                        ?.let { originalPrice ->
                            originalPrice.copy(
                                textStyle = originalPrice.textStyle.copy(
                                    textDecoration = VennTextDecoration.Strikethrough
                                ),
                                padding =
                                    Padding(
                                        theme.originalPrice?.padding?.top ?: 0,
                                        8,
                                        theme.originalPrice?.padding?.bottom ?: 0,
                                        8
                                    )
                            )
                        },
                softWrap = false
            )
        }
    }
}

@Composable
fun renderDetails(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // The brand label uses the title theme without changes.
        ThemedLabel(
            modifier = Modifier
                .fillMaxWidth(),
            text = state.brandName,
            labelTheme = theme?.title
        )

        // The product name uses the subtitle theme with horizontal padding forced to 8. It shows
        // at most 2 lines when the theme has no maxLine.
        ThemedLabel(
            modifier = Modifier
                .fillMaxWidth(),
            text = state.productName,
            labelTheme =
                theme?.subtitle
                    ?.copy(
                        padding = Padding(
                            theme.subtitle?.padding?.top ?: 0,
                            8,
                            theme.subtitle?.padding?.bottom ?: 0,
                            8
                        )
                    ),
            maxLine = theme?.subtitle?.maxLine ?: 2,
            minLine = theme?.subtitle?.maxLine ?: 1
        )

        (state.basketQuantity as? ProductQuantityState.Known)?.variationName?.let {
            // This label only appears when the basket quantity is Known and has a non-null
            // variationName.
            ThemedLabel(
                modifier = Modifier
                    .fillMaxWidth(),
                text = it,
                labelTheme = theme?.subtitle?.copy(
                    padding = Padding(
                        theme.subtitle?.padding?.top ?: 0,
                        8,
                        theme.subtitle?.padding?.bottom ?: 0,
                        8
                    )
                )
            )
        }
        // Price and actions come last, so SpaceBetween in the column spreads them from the labels
        // above when the column is taller than its content.
        renderPrice(state, theme)
        renderActions(state, theme, options, onAddToWishlistClicked, onAddToBasketClicked)
    }
}

@Composable
fun renderRestockSection(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?,
    options: ProductCellOptions,
    screenOrigin: ScreenOrigin,
    onSubscribeToRestockNotification: (ProductState) -> Unit
) {
    // The box puts ProductCellContent2 at the top start, with the modifier it was given.
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.TopStart) {
        ProductCellContent2(
            theme = theme,
            options = options,
            state = state,
            screenOrigin = screenOrigin,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification
        )
    }
}

@Composable
fun renderProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit
) = Column(
    modifier =
        modifier
            .paddingOf(theme?.padding)
            .applyBackground(theme?.backgroundColor, RectangleShape),
    verticalArrangement = Arrangement.SpaceAround,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // The restock section goes first and fills the width. Only the restock callback reaches it.
    renderRestockSection(
        Modifier
            .fillMaxWidth(),
        state,
        theme,
        options,
        screenOrigin,
        onSubscribeToRestockNotification
    )
    // detailsViewHeight is a minimum height in dp. When it is absent, Dp.Unspecified leaves the
    // height unconstrained, so the column wraps its content.
    renderDetails(
        Modifier
            .fillMaxWidth()
            .heightIn(min = theme?.detailsViewHeight?.dp ?: Dp.Unspecified),
        state,
        theme,
        options,
        onAddToWishlistClicked,
        onAddToBasketClicked
    )
}
