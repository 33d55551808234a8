/*
 * Lays one product out as a horizontal row: the image, then a text column, then an optional
 * quantity picker at the end. The name label is drawn here. The price and the wishlist button come
 * from ProductCellContent2, which gets the wishlist callback unchanged.
 */
package product

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.image2.ThemedImage
import app.plp.cell.QuantityPicker
import app.product.cell6.ProductCellContent2
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.ScreenOrigin
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import util.applyBackground

/**
 * A product as one row: its image, its name and price (with the wishlist button), and the quantity
 * picker when the options enable it and the basket quantity is known. The quantity callback gets
 * the product's id and the new quantity as text.
 */
@Composable
fun HorizontalProductCell(
    modifier: Modifier,
    productState: ProductState,
    productCellOptions: ProductCellOptions,
    productCellTheme: ProductCellTheme?,
    screenOrigin: ScreenOrigin,
    onQuantityUpdated: (productId: String, qty: String) -> Unit,
    onAddToWishlistClicked: (productHybridState: ProductState) -> Unit,
    onNumberPickerClicked: (String?) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().applyBackground(productCellTheme?.backgroundColor, RectangleShape),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ThemedImage(url = productState.imageUrl, imageTheme = productCellTheme?.image)
        // weight(1f) makes the Row measure this column after the image and the picker, and gives
        // it all the width left over, so the picker keeps its size at the end of the row.
        Column(modifier = Modifier.weight(1f)) {
            ThemedLabel(text = productState.productName, theme = productCellTheme?.title)
            ProductCellContent2(
                state = productState,
                options = productCellOptions,
                theme = productCellTheme,
                isInWishlist = productState.isInWishlist,
                onAddToWishlistClicked = onAddToWishlistClicked,
            )
        }
        // Both checks must pass. With the picker enabled but a basket quantity that isn't Known,
        // no picker is drawn and the column takes that width.
        if (productCellOptions.isQuantityPickerEnabled && productState.basketQuantity is ProductQuantityState.Known) {
            // The picker's callbacks are reduced to the product id. A new quantity 3 on product
            // "abc" reaches the caller as ("abc", "3"), and the picker's second argument is
            // dropped.
            QuantityPicker(
                state = productState,
                theme = productCellTheme,
                onQuantityUpdated = { quantity, _ -> onQuantityUpdated(productState.id, quantity.toString()) },
                onNumberPickerClicked = { onNumberPickerClicked(productState.id) },
            )
        }
    }
}
