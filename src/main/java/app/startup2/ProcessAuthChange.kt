/*
 * Collects the endpoint flow and passes each value to HandlePreStartResponse; a newer value
 * cancels the handling of the previous one.
 */
package app.startup2

import kotlinx.coroutines.flow.collectLatest

class ProcessAuthChange(private val store: StartupViewModel) {
    suspend operator fun invoke() {
        store.vennEndpoint.getEndpoints()
            .collectLatest(HandlePreStartResponse(store, null) as suspend (Any?) -> Unit)
    }
}
