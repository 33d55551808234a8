package currency

import com.dorravex.model.config.InternationalPricingOption
import state.CurrencyState

/** The shop's own currency or the one the shopper selected. */
class SelectedCurrencyState(val option: InternationalPricingOption) : CurrencyState()
