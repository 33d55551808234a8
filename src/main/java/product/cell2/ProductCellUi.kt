/*
 * Renders a product cell in Compose. renderProductCell stacks the shared productCell composable, a
 * 6 dp gap, then either a restock-notification text or the details block, and finally a black
 * divider. renderDetails shows the brand, the product name, an optional variation name and then
 * the price from renderPrice. renderPrice shows the lowest variation price and, when discounted, a
 * row with the struck-through original price and two discount texts. The nullable theme is passed
 * down through all three functions, and every Text gets a null theme when it is null. The file
 * annotations put these top-level functions into a JVM class named ProductCellUi, which other
 * files with the same name can join.
 */
@file:JvmName("ProductCellUi")
@file:JvmMultifileClass

package product.cell2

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
import app.product.ui2.isDiscounted
import app.product.ui2.lowestVariationPrice
import app.product.ui2.originalPriceOf
import app.product.ui2.selectPriceLabel
import cell.productCell
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.VennTextDecoration
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import label.Text

@Composable
fun renderPrice(productDisplay: ProductState, productCellTheme: ProductCellTheme?) {
    Column(Modifier.fillMaxWidth()) {
        val price: PriceState? = productDisplay.currentPrice
        // When there is no theme, selectPriceLabel is skipped and the text gets a null theme, but
        // it is still highlighted.
        Text(text = lowestVariationPrice(price), theme = productCellTheme?.let { theme -> selectPriceLabel(theme, price) }, highlighted = true)
        // Both casts below assume that a true isDiscounted means the price is an OriginalPrice
        // whose discountState is Discounted; any other type would throw ClassCastException during
        // composition.
        if (isDiscounted(price)) {
            Row(Modifier) {
                Text(
                    text = originalPriceOf((price as PriceState.OriginalPrice).discountState),
                    theme = productCellTheme?.originalPrice?.let {
                        // The original-price style is copied with a strikethrough added, so the
                        // shared theme object keeps its own decoration.
                        it.copy(textStyle = it.textStyle.copy(textDecoration = VennTextDecoration.Strikethrough))
                    },
                    highlighted = false,
                )
                // The first discount text uses a resource with no arguments, and the second
                // formats the percentage into its resource string; both share the
                // discountPercentage theme.
                Text(text = stringResource(2131953532), theme = productCellTheme?.discountPercentage, highlighted = false)
                Text(text = stringResource(2131953533, (price.discountState as ProductDiscountState.Discounted).percentage), theme = productCellTheme?.discountPercentage, highlighted = false)
            }
        }
    }
}

/**
 * onSubscribeToRestockNotification is used only by the out-of-stock text below, while the other
 * callbacks are handed to productCell.
 */
@Composable
fun renderProductCell(size: Modifier, state: ProductState, options: ProductCellOptions, productCellTheme: ProductCellTheme?, screenOrigin: ScreenOrigin, onQuantityUpdated: (ProductState, Int) -> Unit, onAddToWishlistClicked: (ProductState) -> Unit, onSubscribeToRestockNotification: (ProductState) -> Unit, onAddToBasketClicked: (ProductState) -> Unit) {
    Column(
        modifier = size.background(
            Color.LightGray,
            RectangleShape
        ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        productCell(
            modifier = Modifier.fillMaxWidth(),
            productDisplay = state,
            options = options,
            productCellTheme = productCellTheme,
            origin = screenOrigin,
            onViewProductClickAction = onQuantityUpdated,
            onAddToWishlistClickAction = onAddToWishlistClicked,
            onAddToBasketClickAction = onAddToBasketClicked,
        )
        Spacer(
            modifier = Modifier
                .height(6.dp)
                .background(
                    Color.Transparent,
                    RectangleShape
                )
        )
        // Out-of-stock products show only the notify text, so renderDetails does not run and their
        // brand, name and price are not drawn here.
        if (state.isOutOfStock) {
            Text(
                text = stringResource(2131953453),
                theme = productCellTheme?.actions?.notifyMe,
                onClick = { onSubscribeToRestockNotification(state) },
                highlighted = false,
            )
        } else {
            // the theme may leave the details height unset
            val productDetailsHeight = productCellTheme?.detailsViewHeight ?: 80f
            // With no theme, or an unset height, the value falls back to 80f and gives an 80.dp
            // details box.
            renderDetails(
                size = Modifier
                    .fillMaxWidth()
                    .height(height = productDetailsHeight.dp),
                product = state,
                productCellTheme = productCellTheme
            )
        }
        // The divider is drawn after either branch, so every cell ends with it.
        Divider(
            Modifier.fillMaxWidth(),
            color = Color.Black,
        )
    }
}

@Composable
fun renderDetails(size: Modifier, product: ProductState, productCellTheme: ProductCellTheme?) {
    // SpaceEvenly spreads the texts over the fixed height the caller sets, 80.dp by default.
    Column(modifier = size, verticalArrangement = Arrangement.SpaceEvenly) {
        Text(text = product.brandName, theme = productCellTheme?.title, highlighted = false)
        // The product name uses the subtitle theme with its right padding set to 0 and is capped
        // at two lines, while the variation name below uses the subtitle theme unchanged.
        Text(text = product.productName, theme = productCellTheme?.subtitle?.let { theme -> theme.copy(padding = theme.padding.copy(right = 0)) }, maxLines = 2, highlighted = false)
        // Only a Known basket quantity with a non-null variationName adds a line; every other
        // state adds nothing.
        when (val basketQuantity = product.basketQuantity) {
            is ProductQuantityState.Known -> {
                basketQuantity.variationName?.let {
                    Text(
                        text = it,
                        theme = productCellTheme?.subtitle,
                        highlighted = false,
                    )
                }
            }
            else -> {}
        }
        // The price is always the last element in the details column.
        renderPrice(
            productDisplay = product,
            productCellTheme = productCellTheme
        )
    }
}
