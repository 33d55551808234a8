/*
 * Calls onReady on the main dispatcher only for an AuthEventSuccess result, and ignores every
 * other result.
 */
package app.productpage

import app.result.AuthEventSuccess
import app.result.LoadResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SuccessCollector(
    item: LoadResult<*>,
    onReady: () -> Unit
) {
    if (item is AuthEventSuccess<*>) {
        withContext(Dispatchers.Main) { onReady() }
    }
}
