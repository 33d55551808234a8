/*
 * Builds the collector for token-update results used by the retry path in RestockViewModel.
 */
package restock.detail

import app.util.event.AddressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import app.result.AuthEventSuccess
import app.result.LoadResult

/**
 * Only AuthEventSuccess calls onRetry, on the main thread; any other result sets error and keeps
 * the loaded product.
 */
internal fun RestockViewModel.HandleResultAction(
    onRetry: () -> Unit
): suspend (LoadResult<*>) -> Unit = {
    when (it) {
        is AuthEventSuccess -> withContext(Dispatchers.Main) { onRetry() }
        else -> mutableState.update { current -> current.copy(error = AddressCallback(Unit)) }
    }
}
