package app.basket.footer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.compose.call
import app.image2.ThemedImage
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import checkout.BasketActions
import checkout.CheckoutViewModel
import com.dorravex.model.shared.product.ProductDiscountState
import com.dorravex.model.shared.product.PriceState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import spacing.padding

/**
 * The basket list item of one recommended product ([entry]: the theme's recommended product and
 * the loaded product). Once the product is in the basket the item is hidden
 * ([BasketRecommendedProduct.hideOnProductInBasket], on unless set false) or shown with its add
 * button disabled.
 */
class RecommendedProductItem(
    private val entry: Map.Entry<*, *>,
    private val viewModel: CheckoutViewModel,
    private val basketState: BasketActions,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        if (((changedArg as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        val product = entry.key as BasketRecommendedProduct
        val productState = entry.value as ProductState?
        val inBasket = basketState.basketItems.any { it.id == product.productId }
        if (!(inBasket && product.hideOnProductInBasket != false)) {
            composer.call { BasketRecommendedProductCell(product, productState, viewModel, !inBasket) }
        }
        return Unit
    }
}

/**
 * A recommended product in the basket as its theme lays it out: the background image behind the
 * product image, title, price (the sale title and the former price beside a discounted one) and
 * the add-to-bag button, which adds the product through [viewModel] while [enabled].
 */
@Composable
fun BasketRecommendedProductCell(
    product: BasketRecommendedProduct,
    productState: ProductState?,
    viewModel: CheckoutViewModel,
    enabled: Boolean,
) {
    val onAdd = remember(productState, viewModel, product) { RecommendedProductAddAction(productState, viewModel, product, 0) }
    Box(Modifier.fillMaxWidth().applyBorder(product.border)) {
        product.backgroundImage?.let {
            ThemedImage(modifier = Modifier.matchParentSize(), url = it.url, imageTheme = it, contentScale = ContentScale.Crop)
        }
        Row(
            Modifier.fillMaxWidth().padding(product.innerPadding),
            horizontalArrangement = Arrangement.spacedBy((product.spacing ?: 0f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ThemedImage(url = productState?.imageUrl, imageTheme = product.image)
            Column(Modifier.weight(1f)) {
                ThemedLabel(text = productState?.productName.orEmpty(), theme = product.productTitle)
                val price = productState?.currentPrice
                val discount = (price as? PriceState.OriginalPrice)?.discountState as? ProductDiscountState.Discounted
                if (price != null && discount != null) {
                    product.saleTitle?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                    ThemedLabel(text = price.originalPrice, theme = product.discountedPrice)
                    ThemedLabel(text = discount.originalPrice, theme = product.originalPrice)
                } else if (price != null) {
                    ThemedLabel(text = price.originalPrice, theme = product.nonDiscountedPrice)
                }
            }
            product.addToBagButton?.let {
                ThemedLabel(
                    modifier = Modifier.weight(product.buttonWidthRatio ?: 1f),
                    text = it.text.orEmpty(),
                    theme = it,
                    onClick = if (enabled) { { onAdd.invoke(); Unit } } else null,
                )
            }
        }
    }
}
