/*
 * Collects the loyalty summary flow and hands each value to a FileNameMatcher built from the view
 * model.
 */
package checkout

import kotlinx.coroutines.flow.collectLatest

class ReloadBasketCoroutine
    (
    private val viewModel: CheckoutViewModel
) {
    suspend operator fun invoke() {
        viewModel.loyaltyRepository.fetchLoyaltySummary().collectLatest(
            FileNameMatcher(
                viewModel = viewModel,
            )
        )
    }
}
