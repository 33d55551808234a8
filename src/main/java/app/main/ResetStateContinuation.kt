/*
 * Loads the info config for the store key, and async is awaited at once, so only afterwards does
 * it post a clone-store change event.
 */
package app.main

import app.util.event.AddressCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update

suspend fun CoroutineScope.resetState(
    viewModel: HomeViewModel2,
    source: String
) {
    async {
        viewModel.loadInfoConfig(
            source = source
        )
    }.await()
    viewModel.state.update {
        it.copy(
            changeCloneStore = AddressCallback(Unit)
        )
    }
}
