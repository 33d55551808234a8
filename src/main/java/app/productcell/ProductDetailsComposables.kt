/*
 * Builds a vertical product card: a full-width image carrying a basket info bar passed in as a
 * composable, then a fixed-height text block with the brand, the product name, a price row and,
 * when tags exist, a tag row. PriceRow chooses discounted or normal price styling and adds a
 * struck-through original price only for a discounted OriginalPrice. TagRow draws each tag's
 * optional icon and its label, both styled by the tag itself. Every theme lookup is null-tolerant.
 */
package app.productcell

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.image2.ListCellImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.ListCellThemeImage
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

object ProductDetailsComposables {
    @JvmStatic
    @Composable
    fun ProductDetails(modifier: Modifier,
                                state: ProductState,
                                options: ProductCellOptions,
                                theme: ProductCellTheme?,
                                enabled: Boolean,
                                origin: ScreenOrigin,
                                onAddToWishlistClicked: (Event.WishlistEvent) -> Unit,
                                onAddToBasketClicked: (Event.BasketEvent) -> Unit) {
        Column(modifier = modifier) {
            val imageScale = when (theme?.image?.scale) {
                // Here FILL maps to FillWidth, which scales the image to the full card width and
                // lets its height follow the aspect ratio; any other scale, or no theme, uses Fit.
                ImageTheme.Scale.FILL -> ContentScale.FillWidth
                else -> ContentScale.Fit
            }
            val height = theme?.heightMultiplier
            // The text block height defaults to 80.dp, and a theme value of 100 gives 100.dp,
            // however many rows are placed inside it.
            val detailsHeight = theme?.detailsViewHeight?.dp ?: 80.dp
            ProductImage(modifier = Modifier,
                imageModifier = Modifier.fillMaxWidth(),
                contentScale = imageScale,
                alignment = Alignment.TopStart,
                theme = theme,
                productState = state,
                screenOrigin = origin,
                cellOptions = options,
                infoBarComposable = {
                    BasketInfoBarLayout(state,
                        theme,
                        options,
                        onAddToWishlistClicked,
                        onAddToBasketClicked,
                        enabled)
                })
            Column(modifier = Modifier.height(detailsHeight), verticalArrangement = Arrangement.Top) {
                // Brand and product name are each limited to one line and styled by the title and
                // subtitle themes respectively.
                Text(
                    modifier = Modifier,
                    text = state.brandName,
                    textTheme = theme?.title,
                    maxLines = 1)
                Text(
                    modifier = Modifier,
                    text = state.productName,
                    textTheme = theme?.subtitle,
                    maxLines = 1)
                PriceRow(state, theme)
                // The tag row is composed only when the state has at least one tag.
                if (state.additionalTags.isNotEmpty()) {
                    TagRow(state, theme)
                }
            }
        }
    }

    @Composable
    private fun TagRow(state: ProductState, theme: ProductCellTheme?) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Each tag gets its own inner row, so its icon and label stay side by side and
            // vertically centred.
            state.additionalTags.forEach { additionalTag ->
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon is drawn only when both the tag's icon theme and its url are
                    // non-null. Its width comes from the icon theme and may be null.
                    additionalTag.iconTheme?.url?.let { imageUrl ->
                            ListCellImage(
                            imageUrl = imageUrl, visible = true,
                            image = ListCellThemeImage(width = additionalTag.iconTheme?.width)
                        )
                    }
                    // Labels use the tag's own text theme, not the cell theme.
                    Text(
                        modifier = Modifier,
                        text = additionalTag.label,
                        textTheme = additionalTag.theme
                    )
                }
            }
        }
    }

    @Composable
    private fun PriceRow(state: ProductState, theme: ProductCellTheme?) {
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val currentPrice = state.currentPrice
            // discounted is non-null only for an OriginalPrice whose discountState is Discounted.
            // Any other price type or discount state gives null; for example, an undiscounted
            // OriginalPrice gets normal styling and no second price.
            val discounted = (currentPrice as? PriceState.OriginalPrice)?.discountState as? ProductDiscountState.Discounted
            // The main price always shows currentPrice.originalPrice and switches to the
            // discounted text theme when a discount applies.
            Text(
                modifier = Modifier,
                text = currentPrice.originalPrice,
                textTheme = if (discounted != null
                ) theme?.currentPrice?.discounted
                else theme?.currentPrice?.notDiscounted)
            // With a discount, the discount state's originalPrice follows the main price. It uses
            // the theme's originalPrice style, copied with a Strikethrough decoration; a null
            // theme or originalPrice passes a null text theme.
            if (discounted != null) {
                Text(
                    modifier = Modifier,
                    text = discounted.originalPrice,
                    textTheme = theme?.originalPrice?.let { it.copy(textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough)) }
                )
            }
        }
    }
}
