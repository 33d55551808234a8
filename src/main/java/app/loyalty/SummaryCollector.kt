package app.loyalty

import app.result.AuthEventSuccess
import kotlinx.coroutines.flow.collectLatest

// Pushes every loyalty summary the repository emits into the view state; a failed load leaves no
// data.
suspend fun LoyaltyViewModel.summaryCollector() =
    repository.fetchLoyaltySummary().collectLatest { summary ->
        state.value = ViewState(isLoading = false, data = (summary as? AuthEventSuccess)?.data)
    }
