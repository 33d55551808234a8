package app.product.countdown

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.compose.call
import app.product.cell4.renderProductCellContent
import app.productcell5.ProductCellQuantityPicker
import com.dorravex.model.shared.product.ProductQuantityState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.MetafieldAttribute
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

/** The product cell with metafield attributes (a countdown among them), as cell4's ProductCellComposable restarts it. */
object CountdownComposables {

    /**
     * Cell4's image and details with the [attributes] rows, and, while the product is in the
     * basket, its quantity picker: under them in a [ProductCardOrientation.VERTICAL] cell, beside
     * them in a horizontal one. It takes the [composer] as its restart lambda passes it, with the
     * [changed] flags of its eleven parameters in one word, and draws through it.
     */
    @JvmStatic
    fun renderProductCell(
        modifier: Modifier,
        state: ProductState,
        orientation: ProductCardOrientation,
        options: ProductCellOptions,
        theme: ProductCellTheme?,
        isWishlisted: Boolean,
        attributes: List<MetafieldAttribute>,
        onAddToWishlistClicked: (ProductState) -> Unit,
        onQuantityUpdated: (ProductState, Int) -> Unit,
        onAddToBasketClicked: (ProductState) -> Unit,
        onNumberPickerClicked: (ProductState) -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.call {
        val cell = @Composable { cellModifier: Modifier ->
            renderProductCellContent(cellModifier, state, options, theme, isWishlisted, attributes, onAddToWishlistClicked, onAddToBasketClicked)
        }
        val picker = @Composable {
            if (state.basketQuantity is ProductQuantityState.Known) {
                ProductCellQuantityPicker(Modifier, state, theme, onQuantityUpdated, onNumberPickerClicked)
            }
        }
        if (orientation == ProductCardOrientation.VERTICAL) {
            Column(modifier) {
                cell(Modifier)
                picker()
            }
        } else {
            Row(modifier, verticalAlignment = Alignment.Bottom) {
                cell(Modifier.weight(1f))
                picker()
            }
        }
    }
}
