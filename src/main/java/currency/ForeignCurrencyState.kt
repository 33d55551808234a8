package currency

import com.dorravex.model.config.InternationalPricingOption
import state.CurrencyState

/** The selected country's international pricing. */
class ForeignCurrencyState(val option: InternationalPricingOption) : CurrencyState()
