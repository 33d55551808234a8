package app.main

import kotlinx.coroutines.flow.collect

suspend fun HomeViewModel2.loadTabBar() {
    // Collects every update with no action, so it suspends for as long as the flow runs (the
    // lock status request: its response headers reach the lock screen manager).
    vennEndpoint.fetchLockStatus().collect()
}
