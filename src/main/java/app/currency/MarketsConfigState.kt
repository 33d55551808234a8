/*
 * Groups the available markets, the current choice, active locale data and a loading flag.
 */
package app.currency

public data class MarketsConfigState(
    val possibleMarketsConfigList: List<DisplayMarketConfig>,
    val userSelectedValue: DisplayMarketConfig,
    val currentLocaleData: CurrentLocaleData,
    val localeIsLoading: Boolean
)
