package productcell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image2.ThemedImage
import app.pricing.PriceFormatter
import app.productcard.images
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import currency.PriceCurrencyHandler
import locals.LocalVennConfig

/**
 * A product's cell in the outfit picker's row (ScreenContentLambda3 kind 1): its first image as
 * the product page prefers it, its name and its price ([priceCurrencyHandler]'s price for the
 * customer, formatted in the store's currency by [priceFormatter]). A tap opens the product
 * ([onProductClicked] with the product); [onAddToBagClicked] is the row's add-to-bag callback,
 * which the cell doesn't offer.
 */
@Composable
fun ProductCell(
    product: Product,
    imagePreferenceContext: ImagePreferenceContext,
    priceCurrencyHandler: PriceCurrencyHandler,
    priceFormatter: PriceFormatter,
    onProductClicked: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") onAddToBagClicked: (Any?) -> Unit,
) {
    val vennConfig = LocalVennConfig.current
    val infoConfig = vennConfig.getInfoConfig()
    val imageUrl = product.images(imagePreferenceContext, ScreenOrigin.PDP, vennConfig).firstOrNull()?.url
    val price = priceFormatter.format2(
        infoConfig,
        priceCurrencyHandler.getPrice(product, infoConfig, null),
        priceFormatter.resolveCurrencyCode(infoConfig),
    )
    Column(Modifier.width(160.dp).padding(8.dp).clickable { onProductClicked(product) }) {
        ThemedImage(url = imageUrl)
        ThemedLabel(text = product.name)
        ThemedLabel(text = price)
    }
}
