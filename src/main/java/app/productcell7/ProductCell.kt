/*
 * Draws a fixed-size product card: a white, bordered column with an image area wrapped in
 * OrderCard and a details block below it. ProductCell passes one ProductState and optional
 * ProductCellTheme down through renderDetails into renderPrice and renderAdditionalTags. Every
 * theme lookup tolerates a null theme and falls back to a literal default. The add-to-basket and
 * wishlist callbacks are passed into the image content.
 */
package app.productcell7

import app.ui.compose.applyBorder
import image.ListCellImage
import io.channel.com.bumptech.glide.OrderCard
import app.product.ui2.selectPriceLabel as forPriceState
import app.product.ui2.formatPrice as format
import app.product.ui2.originalPriceOf as formatOriginalPrice
import app.product.ui2.isDiscounted
import spacing.padding
import text.LabelText
import text.Text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.ListCellThemeImage
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.TertiarySource
import com.dorravex.model.theme.product.ProductCellOptions

/**
 * Lays out every additional tag side by side in one row, each as an optional icon followed by its
 * label.
 */
@Composable
internal fun renderAdditionalTags(state: ProductState) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        state.additionalTags.forEach {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon is drawn only when the tag has an icon URL, and it takes its width from
                // the same icon theme, so a tag without a URL shows only its text.
                it.iconTheme?.url?.let { iconUrl ->
                    ListCellImage(
                        url = iconUrl,
                        listCellThemeImage = ListCellThemeImage(
                            width = it.iconTheme?.width
                        )
                    )
                }

                Text(text = it.label, themeVariant = it.theme, softWrap = false)
            }
        }
    }
}

/**
 * The themed height, or 81 dp when the theme or its value is missing, fixes the column.
 * SpaceEvenly then spreads brand, name, the label-and-price group and the tags over that height.
 */
@Composable
internal fun renderDetails(theme: ProductCellTheme?, state: ProductState, modifier: Modifier) {
    Column(
        modifier = modifier
            .height((theme?.detailsViewHeight ?: 81f).dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = state.brandName,
            maxLines = 2,
            themeVariant = theme?.title
        )
        Text(
            text = state.productName,
            maxLines = 2,
            themeVariant = theme?.subtitle
        )

        Column {
            state.secondaryLabel?.let {
                // The secondary label's own theme wins; otherwise the cell-wide variation is used,
                // and with neither the label is drawn unthemed.
                val themeVariant = theme?.secondaryLabel?.theme ?: theme?.variation
                LabelText(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    themeVariant = themeVariant
                )
            }

            renderPrice(state, theme)
        }

        // The tag row is skipped entirely when there are no tags, so it takes no space in the
        // evenly spaced column.
        if (state.additionalTags.isNotEmpty()) {
            renderAdditionalTags(state)
        }
    }
}

/**
 * Shows the current price, then a struck-through original price with discount text when
 * discounted, then at most one tertiary label chosen by the theme's tertiary source.
 */
@Composable
internal fun renderPrice(
    state: ProductState,
    theme: ProductCellTheme?
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The theme picks a price style for the current price state; its LabelAlignment maps onto
        // Compose horizontal alignment and defaults to Start when no style or alignment is set.
        val currentPriceTextAlignment = when(theme?.forPriceState(state.currentPrice)?.textAlignment ?: LabelAlignment.Start) {
            LabelAlignment.Start -> Alignment.Start
            LabelAlignment.Center -> Alignment.CenterHorizontally
            LabelAlignment.End -> Alignment.End
        }
        Text(
            text = state.currentPrice.format(),
            modifier = Modifier.align(currentPriceTextAlignment),
            themeVariant = theme?.forPriceState(state.currentPrice),
            softWrap = false
        )

        // The casts below need isDiscounted to be true only for a PriceState.OriginalPrice whose
        // discountState is ProductDiscountState.Discounted; any other combination throws a
        // ClassCastException.
        if (state.currentPrice.isDiscounted()) {
            // The original-price row reuses the current price's style for both alignment and left
            // padding, so the two prices line up. The padding defaults to 4 when unset.
            val originalPriceTextAlignment = when(theme?.forPriceState(state.currentPrice)?.textAlignment ?: LabelAlignment.Start) {
                LabelAlignment.Start -> Alignment.Start
                LabelAlignment.Center -> Alignment.CenterHorizontally
                LabelAlignment.End -> Alignment.End
            }
            Row(
                modifier = Modifier
                    .align(originalPriceTextAlignment)
                    .padding(Padding(left = theme?.forPriceState(state.currentPrice)?.padding?.left ?: 4)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = (state.currentPrice as PriceState.OriginalPrice).discountState.formatOriginalPrice(),
                    themeVariant = theme?.originalPrice?.let {
                        // Copies the original-price theme with a strikethrough decoration and
                        // leaves other style fields unchanged. With no originalPrice theme, the
                        // text has no theme at all.
                        it.copy(
                            textStyle = it.textStyle.copy(
                                textDecoration = VennTextDecoration.Strikethrough
                            )
                        )
                    },
                    softWrap = false
                )

                Text(
                    text = stringResource(2131953532),
                    themeVariant = theme?.discountPercentage,
                    softWrap = false
                )

                Text(
                    text = stringResource(
                        2131953533,
                        ((state.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted).percentage
                    ),
                    themeVariant = theme?.discountPercentage,
                    softWrap = false
                )
            }
        }

        // Preview
        if (theme?.tertiaryLabel?.source == TertiarySource.PreviewDate && state.productPreview?.previewDate != null) {
            LabelText(
                text = state.productPreview?.previewDate ?: "",
                themeVariant = theme.tertiaryLabel?.theme
            )
            // Returning from the Column lambda skips the secondary-label branch, so a preview date
            // and a tertiary secondary label never show together.
            return@Column
        }

        // This can show secondaryLabel a second time, since renderDetails also draws it above the
        // price when present. When it is null, an empty label is drawn.
        if (theme?.tertiaryLabel?.source == TertiarySource.SecondaryLabel) {
            LabelText(
                text = state.secondaryLabel ?: "",
                themeVariant = theme.tertiaryLabel?.theme ?: theme.variation
            )
        }
    }
}

@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    isInWishlist: Boolean,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (Boolean) -> Unit,
    onAddToBasketClicked: (ProductState) -> Unit
) {
    // The card is always 180 by 240 dp whatever the caller's modifier sets earlier, with the
    // theme's border applied on top of the white background.
    Column(modifier = modifier
        .size(180.dp, 240.dp)
        .background(Color.White)
        .applyBorder(theme?.borderStyle)
    ) {
        OrderCard(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            theme = theme,
            horizontalAlignment = Alignment.BottomCenter,
            origin = screenOrigin,
            options = options
        ) {
            ProductCellImageContent(
                theme = theme,
                options = options,
                state = state,
                onAddToBasket = { onAddToBasketClicked.invoke(state) },
                onAddToWishlist = { onAddToWishlistClicked.invoke(isInWishlist) },
                isInWishlist = isInWishlist
            ).ImageButtonsRow()
        }

        // The 50 dp minimum height is chained before renderDetails' own height modifier, which
        // sets the final height.
        renderDetails(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 50.dp),
            state = state,
            theme = theme
        )
    }
}
