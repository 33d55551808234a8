/*
 * Draws a centered product details column from an outfit picker state: name, description, an
 * optional first image, a horizontally scrolling row of outfit product cells, then the product
 * actions. The callbacks are not used here directly but are handed down to the cell row and the
 * actions section. A null product leaves both labels empty and hides the image.
 */
package app.pdp.content

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.booking.ui.ScreenContentLambda3
import app.image2.ThemedImage
import app.productcard.images
import locals.LocalVennConfig as LocalAppConfig
import spacing.padding as themedPadding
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
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle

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
    onOpenButtonLinkerClicked: (String?) -> Unit,
    onNumberPickerClicked: (Int) -> Unit
) {
    // Read once per composition and used both for the image lookup and for the image height
    // multiplier.
    val config = LocalAppConfig.current
    // The 32 units of left and right padding apply to every child below.
    Column(
        modifier = Modifier.fillMaxWidth().themedPadding(Padding(right = 32, left = 32))
    ) {
        val alignment = LabelAlignment.Center
        // Name label, bold at size 20 and centered, with empty text when there is no product.
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().themedPadding(Padding(64)),
            text = state.product?.name ?: "",
            theme = LabelTheme(
                textAlignment = alignment,
                textStyle = TextStyle("bold", 20, "#000000", true)
            )
        )
        val product = state.product
        ThemedLabel(
            modifier = Modifier.fillMaxWidth().themedPadding(Padding(16)),
            text = product?.description ?: "",
            theme = LabelTheme(
                textAlignment = alignment,
                textStyle = TextStyle("medium", 16, "#000000")
            )
        )

        // Takes the first PDP image URL; a null product, an empty image list or a null url all
        // leave thumbnail null.
        val thumbnail = product?.images(
                imagePreferenceContext,
                ScreenOrigin.PDP,
                config
            )?.getOrNull(0)?.url
        // The image is composed only when a URL exists, so the column drops the slot instead of
        // showing an empty image.
        thumbnail?.let {

            ThemedImage(
                modifier = Modifier.themedPadding(Padding(16, bottom = 4)),
                url = thumbnail,
                imageTheme = ImageTheme(
                    multiplier = config.getInfoConfig().heightMultiplier.toFloat(),
                    height = 500
                ),
            )
        }
        // The scroll state is remembered so the row keeps its offset across recompositions, and
        // the cells lambda is invoked directly inside this RowScope.
        Row(Modifier.horizontalScroll(rememberScrollState())) {
            // Outfit product cells
            ScreenContentLambda3(
                state,
                imagePreferenceContext,
                priceCurrencyHandler,
                currencyUtils,
                openNewProduct,
                onAddToBagClicked,
                1
            ).invoke(this, currentComposer, 0)
        }
        // Gets the state and all seven action callbacks but none of the image or price helpers,
        // which only the cell row uses here.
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
