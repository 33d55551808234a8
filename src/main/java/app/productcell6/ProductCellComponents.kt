/*
 * Draws one product cell as a white column: the product image, a short spacer, then either a
 * restock label or the product details, and a divider at the bottom. ProductCell chooses between
 * those two branches from the stock flag. ProductDetails stacks the brand, name, optional
 * variation and ProductPrice. ProductPrice shows the current price and, when it is discounted, a
 * struck-through original price and two discount labels. Every theme lookup goes through a
 * nullable ProductCellTheme, so a null theme leaves the styling of each label to Label.
 */
@file:JvmName("ProductCellComponents")
@file:JvmMultifileClass

package app.productcell6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel as Label
import app.product.ui2.formatPrice
import app.product.ui2.isDiscounted
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import app.productcard.ProductImage
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions

@Composable
fun ProductCell(
    modifier: Modifier,
    state: ProductState,
    options: ProductCellOptions,
    theme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onAddToWishlistClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (ProductState) -> Unit
) {
    // Arrangement.SpaceEvenly shares any free height in the column equally around the image,
    // spacer, middle content and divider.
    Column(
        modifier = modifier.background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ProductImage(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            options = options,
            theme = theme,
            screenOrigin = screenOrigin,
            onAddToWishlistClicked = onAddToWishlistClicked
        )

        Spacer(
            Modifier
                .height(6.dp)
                .background(Color.Cyan, RectangleShape)
        )

        // When the product is out of stock, the details and price are not shown at all. A single
        // clickable label takes their place and hands the current state back through
        // onSubscribeToRestockNotification.
        if (state.isOutOfStock) {
            Label(
                text = stringResource(2131953453),
                theme = theme?.actions?.notifyMe,
                onClick = { onSubscribeToRestockNotification(state) },
                singleLine = false
            )
        } else {
            // The details height falls back to 80 dp when the theme or its detailsViewHeight is
            // null. For example, a detailsViewHeight of 96f gives a height of 96.dp.
            ProductDetails(
                modifier = Modifier
                    .fillMaxWidth()
                    .height((theme?.detailsViewHeight ?: 80f).dp),
                state = state,
                theme = theme
            )
        }

        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = Color.DarkGray
        )
    }
}

@Composable
fun ProductPrice(
    state: ProductState,
    theme: ProductCellTheme?
) = Column(modifier = Modifier.fillMaxWidth()) {
    // The current price label is always shown, and its theme is chosen from the price itself by
    // selectPriceLabel.
    Label(
        text = formatPrice(state.currentPrice),
        theme = theme?.selectPriceLabel(state.currentPrice),
        singleLine = true
    )
    // This branch requires that a discounted currentPrice is a PriceState.OriginalPrice whose
    // discountState is ProductDiscountState.Discounted. Any other shape makes the casts below
    // throw.
    if (state.currentPrice.isDiscounted) {
        Row {
            val originalPriceText: String = originalPriceOf(
                (state.currentPrice as PriceState.OriginalPrice).discountState
            )
            // The originalPrice theme is copied with only the text decoration changed to
            // strikethrough. The shared theme object is left unmodified, and a null theme stays
            // null.
            val originalPriceTheme: LabelTheme? =
                theme?.originalPrice?.let {
                    it.copy(
                        textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough)
                    )
                }
            Label(
                text = originalPriceText,
                theme = originalPriceTheme,
                singleLine = false
            )
            // Both discount labels use the discountPercentage theme. This one has fixed text, and
            // the next one formats the discounted percentage into its string.
            Label(
                text = stringResource(2131953532),
                theme = theme?.discountPercentage,
                singleLine = false
            )
            val discountState =
                (state.currentPrice as PriceState.OriginalPrice).discountState as ProductDiscountState.Discounted
            Label(
                text = stringResource(2131953533, discountState.percentage),
                theme = theme?.discountPercentage,
                singleLine = false
            )
        }
    }
}

@Composable
fun ProductDetails(
    modifier: Modifier,
    state: ProductState,
    theme: ProductCellTheme?
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        Label(
            text = state.brandName,
            theme = theme?.title,
            singleLine = false
        )

        val productName = state.productName
        // Only the product-name label gets the subtitle theme with its bottom padding set to 0.
        // The variation label below keeps the original subtitle padding.
        val subtitleTheme: LabelTheme? = theme?.subtitle?.let {
            it.copy(padding = it.padding.copy(bottom = 0))
        }
        Label(
            text = productName,
            theme = subtitleTheme,
            maxLines = 2,
            singleLine = false
        )

        val basketQuantity: ProductQuantityState? = state.basketQuantity
        // A variation line appears only when basketQuantity is ProductQuantityState.Known and has
        // a non-null variationName. A null basketQuantity or any other subtype skips it.
        val numbered: ProductQuantityState.Known? =
            basketQuantity as? ProductQuantityState.Known
        val variationName = numbered?.variationName
        if (variationName != null) {
            Label(
                text = variationName,
                theme = theme?.subtitle,
                singleLine = false
            )
        }

        // The price block comes last, inside the fixed height given to the details column.
        ProductPrice(
            state = state,
            theme = theme
        )
    }
}
