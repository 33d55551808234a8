/*
 * Renders one product tile: a shared content block on top and, only when showDetails is false, a
 * details panel of fixed height under it. The panel holds the name, an optional secondary label, a
 * price row and optional metafield tags. The price row shows either a sold-out label or a price
 * chosen with the app config, plus discount details and an optional add-to-basket button. Every
 * style comes from the nullable ProductCellTheme, so a null theme falls back to defaults such as a
 * 120 dp panel. The three callbacks are never called here; they are only passed on to child
 * composables.
 */
@file:JvmName("ProductCellKt")
@file:JvmMultifileClass

package app.product.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorravex.android.R
import app.di.ConfigManager as AppConfigManager
import locals.LocalVennConfig as LocalAppConfig
import app.price.formatSellingPlan
import app.price.shouldShowFromPrice
import basket.AddToBasketButton
import spacing.padding
import util.applyBackground as themeBackground
import app.ui.productcell.LabelledContentList
import app.ui.productcell.ProductCellContent
import app.ui.productcell.metafieldTagItems
import app.ui.text.Label
import app.ui.text.Text
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.TertiarySource
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Both options and theme are read only while composing, so a new value for either changes the
 * output on the next recomposition.
 */
@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    showDetails: Boolean,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
) {
    Column(modifier = modifier) {
        ProductCellContent(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            options = options,
            theme = theme,
            origin = screenOrigin,
            onAddToWishlistClicked = onAddToWishlistClicked,
            onSubscribeToRestockClicked = onSubscribeToRestockNotification,
        )
        // When showDetails is true, only the content block is drawn; when it is false, this panel
        // is added with the theme's height, or 120 dp if the theme or its height is null.
        if (!showDetails) Column(
            modifier = Modifier
                .fillMaxWidth()
                .themeBackground(theme?.backgroundColor, RectangleShape)
                .height((theme?.detailsViewHeight ?: 120F).dp)
        ) {
            // This spacer and the one below both have weight 1f, so they share the spare height
            // equally and keep the name block midway between the top edge and the price row.
            Spacer(modifier = Modifier.weight(1f))
            // With minLines and maxLines both set to 2, the name always takes two lines of height,
            // so tiles stay aligned whether the name is short or long.
            Text(
                modifier = Modifier.fillMaxWidth(),
                maxLines = 2,
                minLines = 2,
                text = state.productName,
                style = theme?.subtitle,
            )
            // The secondary label appears only if the theme sets its source to SecondaryLabel; a
            // null theme or any other source hides it. Its padding is copied from the subtitle, or
            // Padding() if there is none, so both lines share the same inset.
            if (theme?.secondaryLabel?.source == TertiarySource.SecondaryLabel) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = state.secondaryLabel,
                    style = theme
                        ?.secondaryLabel
                        ?.theme?.copy(
                            padding = theme
                                ?.subtitle
                                ?.padding
                                ?: Padding()
                        )
                )
            }
            Spacer(
                modifier = Modifier
                    .weight(1f)
            )
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A product that is out of stock but restockable still goes to the price
                    // branch; only one that cannot be restocked shows the sold-out text.
                    if (state.isOutOfStock && !state.isRestockable) {
                        Label(
                            text = stringResource(id = R.string.product_sold_out),
                            style = theme?.currentPrice?.notDiscounted,
                            softWrap = false,
                        )
                    } else {
                        // The config supplied through the composition local must be an
                        // AppConfigManager, or this cast throws.
                        val appConfig = LocalAppConfig.current as AppConfigManager
                        val showFromPriceValue = appConfig.config.showFromPrice
                        val price = state.cheapestSellingPlan?.price
                        val isDiscounted = state.currentPrice.isDiscounted
                        // If shouldShowFromPrice is false, the original price is shown. If it is
                        // true and a cheapest selling plan exists, the plan is formatted with the
                        // "from" string and cheapestPrice. If the plan is null, the original price
                        // is shown instead.
                        val priceDisplayText =
                            when (shouldShowFromPrice(showFromPriceValue, state.variations, price)) {
                                false -> state.currentPrice.originalPrice
                                true -> state.cheapestSellingPlan?.let { plan ->
                                    formatSellingPlan(
                                        plan,
                                        stringResource(id = R.string.from),
                                        state.cheapestPrice
                                    )
                                } ?: state.currentPrice.originalPrice
                            }
                        // The price style follows isDiscounted, so the same text can appear in
                        // either the discounted or the plain style.
                        val priceStyle =
                            if (isDiscounted) theme?.currentPrice?.discounted else theme?.currentPrice?.notDiscounted
                        Text(text = priceDisplayText, style = priceStyle)
                        // Only an OriginalPrice whose discountState is Discounted adds the old
                        // price and the percentage; every other state adds nothing.
                        if (state.currentPrice is PriceState.OriginalPrice) {
                            val priceValue = state.currentPrice as? PriceState.OriginalPrice
                            val discountState = priceValue?.discountState
                            when (discountState) {
                                is ProductDiscountState.Discounted -> {
                                    // The old price gets strikethrough and zero right padding. The
                                    // rest of its theme is kept, and if the theme has no
                                    // originalPrice style, the style is null.
                                    val originalPriceStyle =
                                        theme?.originalPrice?.let { originalPrice ->
                                            originalPrice.copy(
                                                padding = originalPrice.padding.copy(right = 0),
                                                textStyle = originalPrice.textStyle.copy(
                                                    textDecoration = VennTextDecoration.Strikethrough,
                                                ),
                                            )
                                        }
                                    Text(
                                        text = discountState.originalPrice,
                                        style = originalPriceStyle,
                                    )
                                    // The discount percentage is passed as the format argument to
                                    // the product_percentage_off string.
                                    Text(
                                        text = stringResource(
                                            R.string.product_percentage_off,
                                            ((state.currentPrice as PriceState.OriginalPrice)
                                                .discountState as ProductDiscountState.Discounted)
                                                .percentage
                                        ),
                                        style = theme?.discountPercentage,
                                    )
                                }
                                else -> Unit
                            }
                        }
                        // This weighted spacer takes the leftover width, which pushes the basket
                        // button to the end of the row.
                        Spacer(modifier = Modifier.weight(1f))
                        if (options.isAddToBasketEnabled) {
                            AddToBasketButton(
                                modifier = Modifier.height(32.dp),
                                state = state,
                                theme = theme,
                                onClick = onAddToBasketClicked,
                            )
                        }
                    }
                }
                // The tags row is drawn only if the theme defines metafieldTags. Its padding falls
                // back to 4 on every side, and items are spaced 8 dp apart from the start.
                theme?.metafieldTags?.let { tags ->
                    LabelledContentList(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(tags.theme?.padding ?: Padding(4, 4, 4, 4)),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The tag items are built from both the product state and the tag theme.
                        metafieldTagItems(state, tags)
                    }
                }
            }
        }
    }
}
