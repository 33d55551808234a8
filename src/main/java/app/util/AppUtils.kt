package app.util

import android.util.Patterns
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import app.loyalty.tiers.SubscriptionSelectorContent
import app.pricing.PriceFormatter
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import com.dorravex.model.vlayout.Selections
import com.dorravex.model.vlayout.VSubscriptionSelector

object AppUtils {
    /** True for a non-null string that has the form of an email address. */
    @JvmStatic
    fun isValidEmail(email: String?): Boolean = !email.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /**
     * The subscription selector's one-time purchase option: its price and quantity dropdown on the
     * selected option's background while [selection] holds the one-time choice.
     * [onQuantityChanged] takes each quantity the dropdown picks.
     */
    @Composable
    @JvmStatic
    fun SubscriptionOptionCard(
        theme: SubscriptionSelectorTheme,
        productState: ProductState,
        variationState: ProductVariationState,
        selection: MutableState<Any?>,
        quantityState: MutableIntState,
        selector: VSubscriptionSelector,
        priceFormatter: PriceFormatter,
        onQuantityChanged: (Any?) -> Any?,
        @Suppress("UNUSED_PARAMETER") onSelectionChanged: (Any?) -> Any?,
    ) {
        val background = if (selection.value === Selections.ONETIME) theme.selectedOption else theme.unselectedOption
        SubscriptionSelectorContent(
            background, selection, theme, variationState, priceFormatter, productState, selector, quantityState, onQuantityChanged,
        ).invoke(currentComposer, 0)
    }
}
