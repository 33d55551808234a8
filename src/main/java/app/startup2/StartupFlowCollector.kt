/*
 * Starts the startup sequence. If a customer is stored, it syncs that customer in the background,
 * then passes each config load result to StartupResultHandler.
 */
package app.startup2

import androidx.lifecycle.viewModelScope
import app.coroutine.state.UserPreferences
import app.config.ConfigLoadCollector
import app.config.SuspendMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class StartupFlowCollector(private val store: StartupViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {

        val prefs = store.vennSharedPreferences as UserPreferences

        if (prefs.getCustomer() != null) {
            // This is launched in viewModelScope on IO rather than in the given scope, so the sync
            // neither holds up nor depends on the config collection.
            store.viewModelScope.launch(Dispatchers.IO) {
                SyncCustomerIdentity(store)()
            }
        }

        flow<SuspendMarker> { ConfigLoadCollector(store.startUpRepository).load(this) }
            .collectLatest(
                StartupResultHandler(
                    store = store,
                    scope = scope)::handle,
            )
    }
}
