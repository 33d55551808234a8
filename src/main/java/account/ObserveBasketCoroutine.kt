package account

import kotlinx.coroutines.flow.collectLatest

/**
 * Shows the latest basket count in the basket bar.
 */
suspend fun AccountMenuFragment.observeBasketCount() {
    // Suspends until the caller is cancelled or the flow completes.
    basketRepository.observeBasketCount().collectLatest { count ->
        binding.basketInfoBar.setBasketCount(count)
    }
}
