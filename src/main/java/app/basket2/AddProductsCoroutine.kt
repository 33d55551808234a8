/*
 * Starts one addProductCoroutine per id in the caller's scope so all run concurrently, then
 * suspends until every one finishes, returning results in id order.
 */
package app.basket2

import app.images.ClientHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun addProductsCoroutine(
        coroutineScope: CoroutineScope,
        repository: ClientHolder,
        productIds: ArrayList<String>
) = productIds.map {
    coroutineScope.async {
        addProductCoroutine(repository, it)
    }
}.awaitAll()
