package pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewModelScope
import app.compose.call
import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import com.dorravex.model.config.InternationalPricingOption
import kotlinx.coroutines.launch

/**
 * The international pricing dialog's content: one row per configured pricing option, the one whose
 * currency is selected (else the first) in bold. Nothing is drawn without options.
 */
class PricingDialogContent(private val fragment: InternationalPricingFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.call {
        val options = (fragment.vennConfig as ConfigManager).getInfoConfig().internationalPricingOptions
        if (options.isNotEmpty()) {
            val selectedOption = remember {
                val currencyCode = (fragment.viewModel.vennSharedPreferences as UserPreferences).currencyCodeSelected
                mutableStateOf(options.firstOrNull { it.currencyCode.equals(currencyCode, ignoreCase = true) } ?: options.first())
            }
            Column {
                options.forEach { fragment.renderPricingOption(it, selectedOption) }
            }
        }
    }
}

/** A tap on a pricing option: saves its currency and language, recalculates prices and closes the dialog. */
class PricingOptionClick(
    private val fragment: InternationalPricingFragment,
    private val option: InternationalPricingOption,
) : () -> Unit {
    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            setupPricing(viewModel, option)
        }
        fragment.dismiss()
    }
}
