package loyalty

import config.VennConfig
import io.channel.com.bumptech.glide.e_2
import preferences.VennSharedPreferences

class LoyaltyRepository(
    private val loyaltyApi: LoyaltyApi,
    private val vennSharedPreferences: VennSharedPreferences,
    private val vennConfig: VennConfig
) {

    /**
     * The raw load result is passed through e_2.y before being returned.
     */
    suspend fun generateAndroidWalletPass() = e_2.y(
        loyaltyApi.generateAndroidWalletPass()
    )

    suspend fun fetchLoyaltySummary() = e_2.y(
        loyaltyApi.loyaltySummary()
    )

}
