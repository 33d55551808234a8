/*
 * Applies each emitted lock status, and collectLatest cancels any earlier one still running.
 */
package app.main

import kotlinx.coroutines.flow.collectLatest

suspend fun HomeViewModel2.observeLockStatus() {
    lockScreenManager.lockStatus.collectLatest { status ->
        lockStatus(status)
    }
}
