/*
 * Draws one product row: an image card on the left, with a details column beside it holding the
 * brand, name, variation, note, price and actions, and a separator beneath. The image card reports
 * its height through a callback into a remembered state. The details column is sized to that
 * height, so its weighted spacers can push the price and action row to the bottom edge of the
 * image. Prices come from the selling plan of the variation in the basket when one exists, and
 * otherwise from the product's current price state. Every user action is handed back to the caller
 * through the lambdas, each called with this cell's ProductState.
 */
@file:JvmName("ProductCellComposables")

package app.product.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import basket.AddToBasketButton
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import image.ProductCellImage
import app.ui.label.ThemedLabel as ThemedButtonLabel
import app.ui.label.ThemedLabel
import locals.LocalVennConfig as LocalAppConfig
import modifiers.thenIf
import app.support2.ColorUtils2.Companion.formatPrice
import quantity.QuantityPicker
import app.compose.components.Separator
import spacing.themePadding
import wishlist.WishlistButton
import java.math.BigDecimal

//region ProductCell

@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    onQuantityUpdated: (ProductState, Int) -> Unit,
    onNumberPickerClicked: (ProductState) -> Unit,
) {
    // The outer Column only exists so the separator can sit under the whole row, outside the row's
    // padding.
    Column {
        // The caller's modifier goes on this Row, not on the outer Column, so the separator is not
        // affected by it.
        Row(
            modifier = modifier.fillMaxWidth(1f).themePadding(theme?.padding),
        ) {
            // Height reported by the image card; the details column beside it takes the same height.
            var imageHeight by remember { mutableStateOf(0.dp) }
            val imageThemeHeight = theme?.image?.height

            // Wishlisting is forced off for the image card because the wishlist button is drawn in
            // the details column instead. The card gets a fixed height only when the theme gives
            // one; otherwise its size comes from its own content.
            ProductCellCard(
                modifier = Modifier.thenIf(imageThemeHeight != null, null) {
                    height((theme?.image?.height ?: 0).dp)
                },
                state = state,
                options = options.copy(isAddToWishlistEnabled = false),
                theme = theme,
                screenOrigin = screenOrigin,
                onSubscribeToRestockNotification = onSubscribeToRestockNotification,
                onAddToBasketClicked = onAddToBasketClicked,
                imageHeight = { imageHeight = it },
            )

            // imageHeight starts at 0.dp, so on the first frame this column has zero height. It
            // only takes the image's height once the card's callback writes the state and triggers
            // recomposition.
            Column(
                modifier = Modifier.height(imageHeight),
            ) {
                // A title text set in the theme replaces the product's brand name for every cell
                // that uses this theme.
                val brand = theme?.title?.text ?: state.brandName
                ThemedLabel(text = brand, theme = theme?.title)

                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                ) {
                    Column(
                        modifier = Modifier.fillMaxWidth(0.8f),
                    ) {
                        // When a dynamic label key is configured but the product has no labels, or
                        // no entry for that key, the product name is shown as it is in the else
                        // branch.
                        if (options.dynamicLabelKey != null) {
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(1f),
                                maxLines = 3,
                                text = state.labels?.get(options.dynamicLabelKey) ?: state.productName,
                                theme = theme?.subtitle,
                            )
                        } else {
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                maxLines = 3,
                                text = state.productName,
                                theme = theme?.subtitle,
                            )
                        }

                        // The variation and selling plan ids are read only when basketQuantity is
                        // Known; in any other state both arguments are null.
                        if (options.isVariationNameVisible) {
                            val variationName = state.getTheVariationName(
                                (state.basketQuantity as? ProductQuantityState.Known)?.variationId,
                                (state.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
                            )
                            // The variation line lines up with the subtitle's left padding.
                            ThemedLabel(
                                modifier = Modifier.fillMaxWidth(),
                                text = variationName,
                                theme = theme?.variation?.copy(
                                    padding = Padding(left = theme.subtitle?.padding?.left ?: 0),
                                ),
                            )
                        }
                    }

                    // This weighted spacer pushes the wishlist button to the right end, after the
                    // text column that takes 80% of the width.
                    Spacer(Modifier.weight(1f))

                    if (options.isAddToWishlistEnabled) {
                        WishlistButton(
                            state = state,
                            theme = theme,
                            onClick = onAddToWishlistClicked,
                        )
                    }
                }

                // A note is cut to a single line with an ellipsis so it cannot grow the
                // fixed-height column.
                state.note?.let {
                    ThemedLabel(
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        text = it,
                        theme = theme?.subtitle,
                    )
                }

                // This weighted spacer takes up the leftover height, which keeps the price row at
                // the bottom of the column whose height matches the image.
                Spacer(Modifier.weight(1f))

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The same basket variation and selling plan ids as the variation name are
                    // used here. A non-null plan switches the price source from currentPrice to
                    // the plan's first price adjustment.
                    val plan = state.getVariationSellingPlan(
                        (state.basketQuantity as? ProductQuantityState.Known)?.variationId,
                        (state.basketQuantity as? ProductQuantityState.Known)?.sellingPlanId,
                    )

                    if (plan != null) {
                        val firstAdjustment = plan.priceAdjustments.firstOrNull()
                        // Each amount is turned into a BigDecimal through its string form, so
                        // formatPrice gets the digits as printed. A plan with no adjustments gives
                        // a null price, which ends up as an empty label.
                        val price = firstAdjustment?.price?.amount?.let { BigDecimal(it.toString()) }
                        val formattedPrice = price?.let {
                            formatPrice(it, LocalAppConfig.current, firstAdjustment?.price?.currencyCode)
                        }
                        val compareAtPrice = firstAdjustment?.compareAtPrice?.amount?.let { BigDecimal(it.toString()) }
                        val formattedCompareAtPrice = compareAtPrice?.let {
                            formatPrice(it, LocalAppConfig.current, firstAdjustment?.compareAtPrice?.currencyCode)
                        }
                        // The start padding copies the subtitle's left padding, so the price lines
                        // up with the name above it.
                        val left = theme?.subtitle?.padding?.left ?: 0

                        // Discounted styling depends only on whether the two amounts differ. For
                        // example, price 8 with compare-at 10 is shown as discounted, and two null
                        // amounts count as equal, so they are shown as not discounted.
                        ThemedLabel(
                            modifier = Modifier.padding(start = left.dp),
                            text = formattedPrice ?: "",
                            theme = if (firstAdjustment?.compareAtPrice?.amount != firstAdjustment?.price?.amount) {
                                theme?.currentPrice?.discounted
                            } else {
                                theme?.currentPrice?.notDiscounted
                            },
                        )

                        // This uses the same condition as the style choice above, so the
                        // struck-through compare-at price appears exactly when the current price
                        // is styled as discounted.
                        if (firstAdjustment?.compareAtPrice?.amount != firstAdjustment?.price?.amount) {
                            ThemedLabel(
                                modifier = Modifier,
                                text = formattedCompareAtPrice ?: "",
                                theme = theme?.originalPrice?.let {
                                    // Only the text decoration of the originalPrice theme is
                                    // changed; with no originalPrice theme, the label gets a null
                                    // theme.
                                    it.copy(
                                        textStyle = it.textStyle.copy(
                                            textDecoration = VennTextDecoration.Strikethrough,
                                        ),
                                    )
                                },
                            )
                        }
                    } else {
                        // Without a plan, the text comes from the current price state, and
                        // isDiscounted alone picks the style.
                        val left = theme?.subtitle?.padding?.left ?: 0

                        ThemedLabel(
                            modifier = Modifier.padding(start = left.dp),
                            text = state.currentPrice.originalPrice,
                            theme = if (state.currentPrice.isDiscounted) {
                                theme?.currentPrice?.discounted
                            } else {
                                theme?.currentPrice?.notDiscounted
                            },
                        )

                        (state.currentPrice as? PriceState.OriginalPrice)?.let { price ->
                            if (price.discountState is ProductDiscountState.Discounted) {
                                // A struck-through second price is shown only when the current
                                // price is an OriginalPrice whose discount state is Discounted;
                                // any other PriceState shows just the single label.
                                ThemedLabel(
                                    text = (price.discountState as ProductDiscountState.Discounted).originalPrice,
                                    theme = theme?.originalPrice?.let {
                                        it.copy(
                                            textStyle = it.textStyle.copy(
                                                textDecoration = VennTextDecoration.Strikethrough,
                                            ),
                                        )
                                    },
                                )
                            }
                        }
                    }

                    // This spacer pushes the basket action and the quantity picker to the right
                    // end of the price row.
                    Spacer(Modifier.weight(1f))

                    if (options.isAddToBasketEnabled) {
                        // A theme that defines an addToBasket style gets a plain clickable text
                        // label; otherwise the stock AddToBasketButton is used. Both paths call
                        // onAddToBasketClicked with this cell's state.
                        if (theme?.actions?.addToBasket != null) {
                            ThemedButtonLabel(
                                modifier = Modifier.clickable { onAddToBasketClicked(state) },
                                text = stringResource(2131951656),
                                theme = theme.actions.addToBasket,
                            )
                        } else {
                            AddToBasketButton(
                                state = state,
                                theme = theme,
                                onClick = onAddToBasketClicked,
                            )
                        }
                    }

                    if (options.isQuantityPickerEnabled) {
                        // The picker's own first argument is ignored, and the quantity is always
                        // reported against this cell's state.
                        QuantityPicker(
                            Modifier.padding(end = 8.dp),
                            state,
                            theme,
                            { _, quantity -> onQuantityUpdated(state, quantity) },
                            onNumberPickerClicked,
                        )
                    }
                }
            }
        }

        // The separator spans the whole cell because it sits in the outer Column, below the padded
        // Row.
        Separator(theme = theme?.separator)
    }
}

/**
 * Wraps the product image in a Box that carries the caller's modifier, which ProductCell uses to
 * fix the height from the theme. The imageHeight callback is passed through to ProductCellImage
 * unchanged, and it is the only way ProductCell learns the height its details column should take.
 */
@JvmName("ProductCell")
@Composable
fun ProductCellCard(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onSubscribeToRestockNotification: (ProductState) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit,
    imageHeight: (Dp) -> Unit,
) {
    Box(
        modifier = modifier,
    ) {
        ProductCellImage(
            theme = theme,
            options = options,
            state = state,
            screenOrigin = screenOrigin,
            onSubscribeToRestockNotification = onSubscribeToRestockNotification,
            imageHeight = imageHeight,
            onAddToBasketClicked = onAddToBasketClicked,
        )
    }
}

//endregion
