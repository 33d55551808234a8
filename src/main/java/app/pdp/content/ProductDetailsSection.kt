package app.pdp.content

import P.V_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.config.AppConfigImpl
import app.image2.ImageKt
import app.images.Carrier
import app.locals.LocalAppConfig
import app.modifiers.themedPadding
import currency.PriceCurrencyHandler
import app.pricing.PriceFormatter
import app.productcells.ProductCellImageRenderer
import app.productpage.OutfitPickerState
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle

/**
 * Stacks the name, description, first product image, outfit cells and action buttons top to
 * bottom, with 32 horizontal padding.
 */
@Composable
fun ProductDetails(
    state: OutfitPickerState,
    imagePreferenceContext: ImagePreferenceContext,
    priceCurrencyHandler: PriceCurrencyHandler,
    currencyUtils: PriceFormatter,
    openNewProduct: (Product) -> Unit,
    onAddToWishlistClicked: (String) -> Unit,
    onAddToBagClicked: (ProductState) -> Unit,
    onSubscribeToRestockNotification: (String) -> Unit,
    onQuantityUpdated: (Int, ProductState) -> Unit,
    onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    onNumberPickerClicked: (String) -> Unit
) {
    val config = LocalAppConfig.current
    Column(
        modifier = Modifier.fillMaxWidth().themedPadding(Padding(right = 32, left = 32))
    ) {
        val alignment = LabelAlignment.Center
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().themedPadding(Padding(64)),
            text = state.product?.name ?: "",
            theme = LabelTheme(
                alignment = alignment,
                textStyle = TextStyle("bold", 20, "#000000", true)
            )
        )
        val product = state.product
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().themedPadding(Padding(16)),
            text = product?.description ?: "",
            theme = LabelTheme(
                alignment = alignment,
                textStyle = TextStyle("medium", 16, "#000000")
            )
        )

        // Only the first image URL is used. A missing product or an empty image list leaves this
        // null.
        val thumbnail = product?.let {
            Carrier.productImages(
                it,
                imagePreferenceContext,
                ScreenOrigin.PDP,
                config
            )
        }?.getOrNull(0)?.url
        // With no thumbnail URL, the image slot is omitted entirely rather than left blank.
        thumbnail?.let {

            ImageKt.ThemedImage(
                modifier = Modifier.themedPadding(Padding(16, bottom = 4)),
                url = thumbnail,
                theme = ImageTheme(
                    heightMultiplier = (config as AppConfigImpl).imageSettings().heightMultiplier.toFloat(),
                    height = 500
                ),
            )
        }
        V_2.a {
            // Outfit product cells
            OutfitProductCells(
                state,
                imagePreferenceContext,
                priceCurrencyHandler,
                currencyUtils,
                openNewProduct,
                onAddToBagClicked
            )
        }
        ProductCellImageRenderer.ProductActions(
            state,
            openNewProduct,
            onAddToWishlistClicked,
            onAddToBagClicked,
            onSubscribeToRestockNotification,
            onQuantityUpdated,
            onOpenButtonLinkerClicked,
            onNumberPickerClicked
        )
    }
}
