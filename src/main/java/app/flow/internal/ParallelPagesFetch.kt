package app.flow.internal

import com.dorravex.model.api.product.Product
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * The block that loads the products of [ids] in pages of [pageSize] ids, the pages at once (one
 * child coroutine each), and gives them in the order of [ids]; ids the server doesn't know are
 * left out. [completion] is the continuation slot the decompiled call passes (null): the block
 * runs in its caller's scope.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ParallelPagesFetch(
    ids: List<String>,
    pageSize: Int,
    repository: ProductPagingRepository,
    completion: Continuation<*>?,
): suspend CoroutineScope.() -> List<Product> = {
    ids.chunked(pageSize)
        .map { page -> async { repository.fetchRemainingProducts(page, pageSize) } }
        .awaitAll()
        .flatten()
}
