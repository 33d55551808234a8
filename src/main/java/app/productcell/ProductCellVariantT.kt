package app.productcell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image2.ThemedImage
import app.pricing.PriceFormatter
import app.productcard.images
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import currency.PriceCurrencyHandler
import locals.LocalVennConfig

object ProductCellVariantT {

    /**
     * A compact product cell: the product's first image (preferred images first), its name and
     * price (the handler's price in the store currency; the state's price before the product is
     * loaded), and a wishlist heart that hands the new wishlist flag to [onWishlistChanged]. A tap
     * on the cell hands the state to [onClick].
     */
    @Composable
    fun Content(
        state: ProductState,
        imagePreferenceContext: ImagePreferenceContext,
        priceCurrencyHandler: PriceCurrencyHandler,
        priceFormatter: PriceFormatter,
        onWishlistChanged: ((Boolean) -> Unit)?,
        onClick: ((Any?) -> Unit)?,
    ) {
        val vennConfig = LocalVennConfig.current
        val infoConfig = vennConfig.getInfoConfig()
        val product = state.product
        val imageUrl = product?.images(imagePreferenceContext, ScreenOrigin.PLP, vennConfig)?.firstOrNull()?.url ?: state.imageUrl
        val price = product?.let { priceFormatter.format2(infoConfig, priceCurrencyHandler.getPrice(it, infoConfig, null), null) }
            ?: state.currentPrice.originalPrice
        Column(Modifier.fillMaxWidth().clickable(enabled = onClick != null) { onClick?.invoke(state) }) {
            ThemedImage(modifier = Modifier.fillMaxWidth(), url = imageUrl)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    ThemedLabel(text = state.productName, maxLines = 1)
                    ThemedLabel(text = price)
                }
                if (onWishlistChanged != null) {
                    IconButton(onClick = { onWishlistChanged(!state.isInWishlist) }) {
                        Icon(if (state.isInWishlist) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, contentDescription = null)
                    }
                }
            }
        }
    }
}
