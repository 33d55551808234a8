package app.product.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.compose.product.ProductComposable
import app.loyalty.tiers.DefaultVariationSelector
import app.loyalty.tiers.OptionsFlowRowContent
import app.loyalty.tiers.OptionsRowLambda
import app.ui.label.ThemedLabel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.OptionsSelectorItem
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VOptionsSelector
import com.dorravex.model.vlayout.VSingleVariationSelectorType
import spacing.padding
import util.applyBackground
import com.dorravex.model.config.Alignment as ModuleAlignment

/**
 * The product page's options selector module: one block per product option (size, colour...),
 * its name in the module's title style above its values, each value cell as wide as the widest
 * one. A chosen value goes to [selectedXOptions] with the option's name; an out-of-stock value
 * may ask for a restock notification, for the variation of the current choice (the first
 * out-of-stock variation while the choice matches none). The default variation is chosen once,
 * as the module asks.
 */
@Composable
fun OptionsSelectorModule(
    moduleConfig: ModuleConfig,
    productState: ProductState?,
    optionsSelector: List<OptionsSelectorItem>,
    selectedOptionsSelector: Map<String, String>,
    selectedXOptions: (String, String) -> Unit,
    onRestockNotificationClicked: (ProductVariationState) -> Unit,
) {
    // The cast throws ClassCastException when newAttributes holds any other type.
    val selector = moduleConfig.newAttributes as VOptionsSelector
    val autoSelectDone = remember(productState?.id) { mutableStateOf(false) }
    LaunchedEffect(productState, optionsSelector) {
        DefaultVariationSelector(selector, optionsSelector, productState, autoSelectDone, selectedXOptions)()
    }
    val onNotify = {
        val variations = productState?.variations.orEmpty()
        val chosen = variations.firstOrNull { variation ->
            variation.options.all { selectedOptionsSelector[it.name] == it.value }
        } ?: variations.firstOrNull { !it.isInStock }
        chosen?.let(onRestockNotificationClicked)
        Unit
    }
    val horizontalAlignment = when (selector.alignment) {
        ModuleAlignment.Center -> Alignment.CenterHorizontally
        ModuleAlignment.Right, ModuleAlignment.End -> Alignment.End
        else -> Alignment.Start
    }
    Column(
        Modifier.fillMaxWidth().applyBackground(selector.backgroundColor?.color, RectangleShape).padding(selector.padding),
        verticalArrangement = Arrangement.spacedBy((selector.cellSpacing ?: 0).dp),
        horizontalAlignment = horizontalAlignment,
    ) {
        optionsSelector.forEach { item ->
            OptionValues(
                selector,
                item,
                selectedOptionsSelector[item.optionName],
                { value: String -> selectedXOptions(item.optionName, value) },
                onNotify,
            )
        }
    }
}

/**
 * One option: its name, then its values in a wrapping grid (grid selectors) or a scrolling row,
 * every cell as wide as the cell of the longest value name, measured first.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun OptionValues(
    selector: VOptionsSelector,
    item: OptionsSelectorItem,
    selectedValue: String?,
    onSelect: (String) -> Unit,
    onNotify: () -> Unit,
) {
    selector.title?.let { ThemedLabel(text = item.optionName, theme = it) }
    val spacing = Arrangement.spacedBy((selector.cellSpacing ?: 0).dp)
    SubcomposeLayout(Modifier.fillMaxWidth()) { constraints ->
        val widest = subcompose("longest") {
            ProductComposable(item, selector, onSelect).invoke(currentComposer, 0)
        }.map { it.measure(Constraints()) }
        val width = (widest.maxOfOrNull { it.width } ?: 0).toDp().value
        val rows = subcompose("values") {
            if (selector.type == VSingleVariationSelectorType.GRID) {
                FlowRow(horizontalArrangement = spacing, verticalArrangement = spacing) {
                    OptionsFlowRowContent(item, width, selectedValue, selector, onSelect, onNotify).invoke(this, currentComposer, 0)
                }
            } else {
                LazyRow(horizontalArrangement = spacing) {
                    OptionsRowLambda(item, width, selectedValue, selector, onSelect, onNotify).invoke(this)
                }
            }
        }.map { it.measure(constraints.copy(minHeight = 0)) }
        layout(constraints.maxWidth, rows.maxOfOrNull { it.height } ?: 0) {
            rows.forEach { it.placeRelative(0, 0) }
        }
    }
}
