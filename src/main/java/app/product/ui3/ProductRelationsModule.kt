package app.product.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.product.ProductRelation
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.vlayout.VProductRelations
import com.dorravex.model.vlayout.VProductRelationsDisplayType
import spacing.padding
import util.applyBackground
import com.dorravex.model.config.Alignment as ModuleAlignment

/**
 * The product page's relations module: the shown product's relations from the module's source,
 * one [ProductRelationCell] each, in a scrolling row or a wrapping grid as the module's display
 * type says. Nothing is drawn without a product or without relations for the source.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProductRelationsModule(
    moduleConfig: ModuleConfig,
    state: ProductState?,
    onProductClicked: (ProductRelation) -> Unit,
) {
    // The cast throws ClassCastException when newAttributes holds any other type.
    val relations = moduleConfig.newAttributes as VProductRelations
    val productRelations = state?.getProductRelation(relations.source?.value) ?: return
    if (productRelations.isEmpty()) return
    val horizontalAlignment = when (relations.alignment) {
        ModuleAlignment.Center -> Alignment.CenterHorizontally
        ModuleAlignment.Right, ModuleAlignment.End -> Alignment.End
        else -> Alignment.Start
    }
    // A missing cell spacing gives no space between cells.
    val horizontalSpacing = Arrangement.spacedBy((relations.cellSpacing?.horizontal ?: 0).dp)
    Column(
        Modifier.fillMaxWidth().applyBackground(relations.backgroundColor, RectangleShape).padding(relations.padding),
        horizontalAlignment = horizontalAlignment,
    ) {
        when (relations.display.type) {
            VProductRelationsDisplayType.SCROLL -> LazyRow(horizontalArrangement = horizontalSpacing) {
                items(productRelations) { relation -> ProductRelationCell(state, relations, relation, onProductClicked) }
            }
            VProductRelationsDisplayType.GRID -> FlowRow(
                horizontalArrangement = horizontalSpacing,
                verticalArrangement = Arrangement.spacedBy((relations.cellSpacing?.vertical ?: 0).dp),
            ) {
                productRelations.forEach { relation -> ProductRelationCell(state, relations, relation, onProductClicked) }
            }
        }
    }
}
