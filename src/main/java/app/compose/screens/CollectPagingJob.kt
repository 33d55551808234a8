/*
 * Builds a pager of orders for OrdersViewModel and runs it in the given scope. Each PagingData
 * generation is cached in the view model's scope, expanded by PagingSuspendLambda kind 0, and what
 * it emits is collected by EmitDispatcher.
 */
package app.compose.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

class CollectPagingJob(
    val viewModel: OrdersViewModel,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // The initial load equals the page size, so the first load is one page of 10. The next
        // page is requested once the list comes within 4 items of the loaded end.
        val config = PagingConfig(pageSize = 10, prefetchDistance = 4, initialLoadSize = 10)
        val pagingSourceFactory = OrdersPagingSourceFactory(viewModel, 0)
        val pageFetcher = Pager(config, null, pagingSourceFactory)
        // cachedIn comes before transformLatest so loaded pages outlive the job's scope.
        // transformLatest cancels an older generation's body as soon as a newer one arrives.
        pageFetcher.flow
            .cachedIn(viewModel.viewModelScope)
            .transformLatest<_, Any?> { pagingData -> PagingSuspendLambda(viewModel, 0)(this, pagingData) }
            .collect(EmitDispatcher(viewModel, 0))
    }
}
