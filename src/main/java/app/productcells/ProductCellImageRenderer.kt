package app.productcells

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorravex.android.R
import app.productpage.OutfitPickerState
import app.ui.label.ThemedLabel
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

object ProductCellImageRenderer {
    /**
     * The outfit picker's actions below its product cells (ProductDetails): the look's product
     * goes to the wishlist ([onAddToWishlistClicked] with its id). Without a loaded product there
     * is nothing to act on and nothing is drawn.
     */
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun ProductActions(
        state: OutfitPickerState,
        openNewProduct: (Product) -> Unit,
        onAddToWishlistClicked: (String) -> Unit,
        onAddToBagClicked: (ProductState) -> Unit,
        onSubscribeToRestockNotification: (String) -> Unit,
        onQuantityUpdated: (Int, ProductState) -> Unit,
        onOpenButtonLinkerClicked: (String?) -> Unit,
        onNumberPickerClicked: (Int) -> Unit,
    ) {
        val product = state.product ?: return
        ThemedLabel(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.wishlist),
            theme = LabelTheme(
                textAlignment = LabelAlignment.Center,
                textStyle = TextStyle("bold", 16, "#000000"),
            ),
            onClick = { onAddToWishlistClicked(product.id) },
        )
    }
}
