package app.loyalty.tiers

import androidx.compose.foundation.layout.Box
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.label.ThemedLabel
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme

/**
 * The subscription selector's quantity dropdown: the quantity in [quantityState], and a menu of 1
 * to the variation's maximum quantity. A choice is stored in [quantityState] and handed to
 * [onQuantityChanged]. The field is styled by [dropdownTheme], else the theme's quantity dropdown.
 */
@Composable
fun SubscriptionQuantityDropdown(
    productState: ProductState,
    variationState: ProductVariationState,
    theme: SubscriptionSelectorTheme,
    quantityState: MutableIntState,
    dropdownTheme: LabelTheme?,
    onQuantityChanged: (Any?) -> Any?,
) {
    val expanded = remember { mutableStateOf(false) }
    Box {
        ThemedLabel(
            text = quantityState.intValue.toString(),
            theme = dropdownTheme ?: theme.quantityDropdown,
            onClick = { expanded.value = true },
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            for (quantity in 1..variationState.maxQuantity) {
                DropdownMenuItem(
                    onClick = {
                        expanded.value = false
                        quantityState.intValue = quantity
                        onQuantityChanged(quantity)
                    },
                    content = subscriptionDropdownItemText(quantity, theme),
                )
            }
        }
    }
}

/**
 * The subscription selector's frequency dropdown: the variation's selected selling plan (else its
 * first), and a menu of its selling plans by name. A choice is handed to [onPlanSelected]. The
 * field is styled by [dropdownTheme], else the theme's subscription dropdown.
 */
@Composable
fun SubscriptionFrequencyDropdown(
    productState: ProductState,
    variationState: ProductVariationState,
    theme: SubscriptionSelectorTheme,
    dropdownTheme: LabelTheme?,
    onPlanSelected: (Any?) -> Any?,
) {
    val expanded = remember { mutableStateOf(false) }
    val plans = variationState.sellingPlans
    val selected = variationState.selectedSellingPlan ?: plans.firstOrNull()
    Box {
        ThemedLabel(
            text = selected?.name ?: "",
            theme = dropdownTheme ?: theme.subscriptionDropdown,
            onClick = { expanded.value = true },
        )
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
            for (plan in plans) {
                DropdownMenuItem(onClick = {
                    expanded.value = false
                    onPlanSelected(plan)
                }) {
                    ThemedLabel(text = plan.name ?: "", theme = theme.dropdown)
                }
            }
        }
    }
}
