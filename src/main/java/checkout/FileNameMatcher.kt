package checkout

import app.result.AuthEventSuccess
import app.result.LoadResult
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse

/**
 * The action ReloadBasketCoroutine runs on each loyalty summary: a successful one's data becomes
 * the basket's loyalty points, any other result clears them (as CheckoutViewModel's own points
 * loader does).
 */
class FileNameMatcher(
    private val viewModel: CheckoutViewModel,
) : suspend (LoadResult<*>) -> Unit {
    override suspend fun invoke(result: LoadResult<*>) {
        viewModel.loyaltyPoints.postValue((result as? AuthEventSuccess)?.data as? LoyaltySummaryResponse)
    }
}
