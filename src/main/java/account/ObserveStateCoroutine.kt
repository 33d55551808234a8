package account

import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's locale state into the fragment.
 */
suspend fun AccountFragment.observeLocaleState() {
    // Suspends until the caller is cancelled or the flow completes.
    viewModel.localeState.collectLatest { bindLocaleState(it) }
}
