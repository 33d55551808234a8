/*
 * Draws a product's variations as a wrapping row of option buttons, or nothing when no selector
 * theme can be found or a lone variation should be hidden. The selector theme sets every button's
 * colours, corners, border and font, each picking its selected or normal value by comparing ids
 * with [selectedVariation]. The module's Android attributes decide two things: whether a single
 * option is hidden, and whether an out-of-stock variation is selected or sent to the restock
 * callback. Each colour goes through the private toColor, which falls back to a default when the
 * config or its text is missing.
 */
package app.product.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.support2.ColorUtils2
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.vlayout.VSingleVariationSelector

/**
 * The single variation selector module: the product's variations as option buttons styled by the
 * module's [VSingleVariationSelector] attributes (or [selectorTheme] when given), the selected one
 * in the selected style. A variation that is in stock, or any when the module's Android attributes
 * allow selecting out of stock, goes to [onVariationSelected]; an out-of-stock one to
 * [onRestockNotificationClicked]. A lone variation is hidden when the attributes say so.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SingleVariationSelectorModule(
    moduleConfig: ModuleConfig,
    isQuickShop: Boolean,
    productState: ProductState,
    selectorTheme: VSingleVariationSelector? = null,
    selectedVariation: ProductVariationState? = null,
    onVariationSelected: (ProductVariationState) -> Unit,
    onRestockNotificationClicked: (ProductVariationState) -> Unit,
) {
    // An explicit theme wins over the module's own attributes, and if the attributes are some
    // other type the module draws nothing.
    val selector = selectorTheme ?: moduleConfig.newAttributes as? VSingleVariationSelector ?: return
    val attributes = moduleConfig.androidAttributesConfig
    val variations = productState.variations
    // The check is `!= true`, so a null alwaysShow counts as false: with one variation,
    // hideSingleVariationOption set and alwaysShow null, nothing is drawn. An empty list is hidden
    // the same way.
    if (variations.size <= 1 && attributes.hideSingleVariationOption && selector.alwaysShow != true) return
    // The same value is used for the gaps between buttons and for the column's side padding. For
    // example, with cellSpacing null and padding 8, both are 8.dp; with both null, both are 5.dp.
    val spacing = (selector.cellSpacing ?: selector.padding ?: 5).dp
    Column(
        Modifier
            .fillMaxWidth()
            .background(selector.backgroundColor.toColor(Color.Transparent))
            .padding(horizontal = if (isQuickShop) 0.dp else spacing)
    ) {
        FlowRow(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalArrangement = Arrangement.spacedBy(spacing),
        ) {
            for (variation in variations) {
                // Matching is by id, so a different instance with the same id still counts as
                // selected; a null selection leaves every button unselected.
                val isSelected = variation.id == selectedVariation?.id
                // This decides only which callback a tap goes to; the fading below depends on
                // stock alone, so a selectable out-of-stock variation still looks faded.
                val selectable = variation.isInStock || attributes.allowSelectingOutOfStock
                // A missing radius gives square corners; the one shape is shared by background and
                // border so their corners line up.
                val radius = ((if (isSelected) selector.selectedBorderRadius else selector.borderRadius) ?: 0).dp
                val shape = RoundedCornerShape(radius)
                Box(
                    Modifier
                        .defaultMinSize(minWidth = (selector.minButtonWidth ?: 0f).dp)
                        .background(
                            (if (isSelected) selector.selectedButtonColor else selector.buttonColor).toColor(Color.Transparent),
                            shape
                        )
                        .border(
                            ((if (isSelected) selector.selectedBorderWidth else selector.borderWidth) ?: 1f).dp,
                            (if (isSelected) selector.selectedBorderColor else selector.borderColor).toColor(Color.Black),
                            shape
                        )
                        .clickable {
                            // Every button stays clickable, so a tap on an out-of-stock button
                            // that cannot be selected still reaches the restock callback.
                            if (selectable) onVariationSelected(variation) else onRestockNotificationClicked(variation)
                        }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Text alpha is 0.4 for out-of-stock variations whether or not they are
                    // selected; font size falls back to 14 sp.
                    Text(
                        text = variation.name,
                        color = (if (isSelected) selector.selectedFontColor else selector.fontColor).toColor(Color.Black)
                            .copy(alpha = if (variation.isInStock) 1f else 0.4f),
                        fontSize = ((if (isSelected) selector.selectedFontSize else selector.fontSize) ?: 14).sp,
                    )
                }
            }
        }
    }
}

/**
 * The opacity replaces the parsed alpha rather than multiplying it, so "#80FF0000" with no opacity
 * draws fully opaque.
 */
private fun ColorConfig?.toColor(default: Color): Color =
    if (this == null || color.isEmpty()) default
    else Color(ColorUtils2.parseColorOrDefault(-16777216, color)).copy(alpha = opacity ?: 1f)
