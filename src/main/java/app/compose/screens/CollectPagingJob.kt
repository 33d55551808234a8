package app.compose.screens

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.transformLatest
import paging.PageFetcher
import paging.SuspendingSourceFactory
import paging.cachedIn
import pagingconfig.PagingConfig

class CollectPagingJob(
    val viewModel: OrdersViewModel,
) : suspend (CoroutineScope) -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override suspend fun invoke(scope: CoroutineScope) {
        // Four positional values feed the paging config; their meaning is whatever that
        // constructor defines.
        val config = PagingConfig(10, 4, 10, 48)
        val pagingSourceFactory = OrdersPagingSourceFactory(viewModel, 0)
        val pageFetcher = PageFetcher(SuspendingSourceFactory(pagingSourceFactory), config)
        // cachedIn runs in the view model scope so pages survive this collector being restarted;
        // transformLatest then drops work on an older generation when a new one arrives.
        pageFetcher.flow
            .cachedIn(viewModel.viewModelScope)
            .transformLatest<_, Any?> { pagingData -> PagingSuspendLambda(viewModel, 0)(this, pagingData) }
            .collect(OrdersPagingCollector(viewModel, 0))
    }
}
