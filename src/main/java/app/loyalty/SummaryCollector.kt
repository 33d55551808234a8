package app.loyalty

import kotlinx.coroutines.flow.collectLatest

// Pushes every loyalty summary the repository emits into the view state.
suspend fun LoyaltyViewModel.summaryCollector() =
    repository.fetchLoyaltySummary().collectLatest { summary ->
        state.value = ViewState(isLoading = false, data = summary)
    }
