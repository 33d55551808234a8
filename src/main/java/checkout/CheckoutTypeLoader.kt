/*
 * Creates a checkout with the configured type, defaulting to Liquid, and hands each emitted result
 * to CheckoutResponseHandler.
 */
package checkout

import app.di.ConfigManager
import com.dorravex.model.config.CheckoutType
import kotlinx.coroutines.flow.collectLatest

internal class CheckoutTypeLoader(
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() {
        // Both casts throw unless vennConfig is a ConfigManager.
        val checkoutType = (viewModel.vennConfig as ConfigManager).getInfoConfig().checkoutConfig?.shopifyCheckoutType ?: CheckoutType.Liquid
        val config = (viewModel.vennConfig as ConfigManager).getInfoConfig()
        // collectLatest cancels handling of an older result once a newer one arrives.
        viewModel.checkoutService
            .createCheckout(config, checkoutType)
            .collectLatest { CheckoutResponseHandler(viewModel, checkoutType)(it) }
    }
}
