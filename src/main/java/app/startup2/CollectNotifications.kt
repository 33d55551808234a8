/*
 * Runs GeoIpRetryLoop as a flow producer and runs ProcessAuthChange for each value it emits,
 * cancelling any earlier run still in progress.
 */
package app.startup2

import app.auth.GeoIpRetryLoop
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class CollectNotifications(private val store: StartupViewModel) {
    suspend operator fun invoke() {
        val repo = store.proIpRepositoryImpl

        flow<Boolean> { GeoIpRetryLoop(repo)(this) }.collectLatest { ProcessAuthChange(store)() }

    }
}
