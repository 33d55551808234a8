package loyalty

import retrofit2.http.GET
import app.result.LoadResult
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.theme.loyalty.AndroidWalletResponse

interface LoyaltyApi {

    /**
     * The path is given in the GET annotation on each call.
     */
    @GET("/loyalty/generateWalletPass/android")
    suspend fun generateAndroidWalletPass(): LoadResult<AndroidWalletResponse>

    @GET("/loyalty/summary")
    suspend fun loyaltySummary(): LoadResult<LoyaltySummaryResponse>
}
