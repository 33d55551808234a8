package outfits

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.productpage.OutfitPickerState
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig

/**
 * The outfit page's picker (app.brands.ComposableLambda kind 2): the outfit's products, then the
 * other outfits, one row each; a row opens its product through [openNewProduct]. The other
 * callbacks are those of the outfit page's product actions, passed through unused here.
 */
@Composable
fun OutfitPicker(
    state: OutfitPickerState,
    openNewProduct: (Product) -> Unit,
    @Suppress("UNUSED_PARAMETER") onAddToWishlistClicked: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onAddToBagClicked: (ProductState) -> Unit,
    @Suppress("UNUSED_PARAMETER") onSubscribeToRestockNotification: (String) -> Unit,
    @Suppress("UNUSED_PARAMETER") onQuantityUpdated: (Int, ProductState) -> Unit,
    @Suppress("UNUSED_PARAMETER") onOpenButtonLinkerClicked: (LinkConfig) -> Unit,
    @Suppress("UNUSED_PARAMETER") onNumberPickerClicked: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        (state.outfitProducts + state.moreOutfits).forEach { product ->
            ThemedLabel(
                modifier = Modifier.fillMaxWidth().clickable { openNewProduct(product) }.padding(16.dp),
                text = product.name,
            )
        }
    }
}
