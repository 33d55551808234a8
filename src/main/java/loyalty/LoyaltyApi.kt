package loyalty

import Rq.f_2
import app.result.LoadResult
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.theme.loyalty.AndroidWalletResponse

interface LoyaltyApi {

    /**
     * The path is given in the f_2 annotation on each call.
     */
    @f_2("/loyalty/generateWalletPass/android")
    suspend fun generateAndroidWalletPass(): LoadResult<AndroidWalletResponse>

    @f_2("/loyalty/summary")
    suspend fun loyaltySummary(): LoadResult<LoyaltySummaryResponse>
}
