/*
 * Calls the loyalty API and wraps each result in a single-value flow. The request runs when the
 * suspend function is called, not when the flow is collected.
 */
package loyalty

import kotlinx.coroutines.flow.flowOf
import config.VennConfig
import preferences.VennSharedPreferences

class LoyaltyRepository(
    private val loyaltyApi: LoyaltyApi,
    @JvmField internal val vennSharedPreferences: VennSharedPreferences,
    @JvmField internal val vennConfig: VennConfig
) {

    suspend fun generateAndroidWalletPass() = flowOf(
        loyaltyApi.generateAndroidWalletPass()
    )

    suspend fun fetchLoyaltySummary() = flowOf(
        loyaltyApi.loyaltySummary()
    )

}
