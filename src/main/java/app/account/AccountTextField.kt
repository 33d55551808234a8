package app.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.compose.product.ViewLambda
import com.dorravex.model.api.product.RelatedProduct
import com.dorravex.model.vlayout.VRelatedProductsCarousel
import spacing.padding
import util.applyBackground

/** The related products carousel module (restarted by app.product.cell4.ComposableDispatcher's kind 16). */
object AccountTextField {

    /**
     * A row of [products] (ViewLambda's related product cells: a round image over the title), on
     * the carousel's background and inside its padding, its cells the carousel's spacing apart;
     * the product [selectedProductId] has the selected border, the others the unselected one. A
     * tap hands the product to [onProductClicked].
     */
    @JvmStatic
    @Composable
    @Suppress("UNCHECKED_CAST")
    fun renderRelatedProducts(
        carousel: VRelatedProductsCarousel,
        products: List<RelatedProduct>,
        selectedProductId: String,
        onProductClicked: (RelatedProduct) -> Unit,
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth().applyBackground(carousel.backgroundColor?.color, RectangleShape).padding(carousel.padding),
            horizontalArrangement = Arrangement.spacedBy((carousel.cellSpacing ?: 0f).dp),
            content = ViewLambda(products, onProductClicked, selectedProductId, carousel, 8) as LazyListScope.() -> Unit,
        )
    }
}
