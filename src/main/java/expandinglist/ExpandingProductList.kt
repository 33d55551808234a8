package expandinglist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.loyalty.tiers.ExpandingProductContent
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VExpandingProductList
import spacing.padding
import util.applyBackground

/**
 * An expanding product list: its title and the expand label (the list's not expanded or expanded
 * label, "+" or "-" without a text) in a row; a tap on the row shows or hides the products, drawn
 * as a flow row of product images (at most maxItemsInRow a row) that open the tapped product.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ExpandingProductList(
    productList: VExpandingProductList,
    products: List<ProductState>?,
    productState: ProductState,
    onProductClick: (ProductState) -> Unit,
) {
    val expanded = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .applyBackground(productList.backgroundColor, RectangleShape)
            .padding(productList.padding),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { expanded.value = !expanded.value },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            productList.title?.let { title ->
                ThemedLabel(modifier = Modifier.weight(1f), text = title.text ?: "", theme = title)
            }
            val toggle = if (expanded.value) productList.expandedLabel else productList.notExpandedLabel
            val toggleDefault = if (expanded.value) productList.expandedLabelDefault else productList.notExpandedLabelDefault
            ThemedLabel(text = toggle?.text ?: toggleDefault, theme = toggle)
        }
        if (expanded.value) {
            FlowRow(maxItemsInEachRow = productList.maxItemsInRow ?: Int.MAX_VALUE) {
                ExpandingProductContent(products, productState, onProductClick, productList).invoke(this, currentComposer, 0)
            }
        }
    }
}
