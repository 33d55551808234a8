package app.loyalty

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Collects the loyalty summary on the IO dispatcher.
suspend fun LoyaltyViewModel.summaryLauncher() = withContext(Dispatchers.IO) { summaryCollector() }
