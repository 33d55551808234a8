/*
 * Builds the collector for the subscribe request's results: AuthEventSuccess runs the callback on
 * the main thread, and any other result sets error while keeping the rest of the state.
 */
package restock.detail

import app.util.event.AddressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.result.AuthEventSuccess
import app.result.LoadResult

internal fun RestockViewModel.ApplyStateAction(
    onSubscribed: () -> Unit
): suspend (LoadResult<*>) -> Unit = {
    when (it) {
        is AuthEventSuccess -> withContext(Dispatchers.Main) { onSubscribed() }
        else -> mutableState.update { current -> current.copy(error = AddressCallback(Unit)) }
    }
}
