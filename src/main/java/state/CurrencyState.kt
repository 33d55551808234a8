package state

/** The currency PriceCalculator prices in, picked from the config by resolveCurrencyState. */
abstract class CurrencyState
