package currency

import com.dorravex.model.config.InternationalPricingOption
import state.CurrencyState

/** No currency configured: GBP for the UK. */
class DefaultCurrencyState(val option: InternationalPricingOption) : CurrencyState()
