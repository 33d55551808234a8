/*
 * Loyalty screen state; data stays null while loading or after failure.
 */
package app.loyalty

import com.dorravex.model.api.loyalty.LoyaltySummaryResponse

data class ViewState(
    val isLoading: Boolean,
    val data: LoyaltySummaryResponse?,
)
