package app.compose.screens

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The orders list's flow of one generation of pages: it emits [pagingData] for [viewModel]'s
 * orders list as the pager gives it.
 */
class OrdersPageFlow(
    private val pagingData: PagingData<Any>,
    private val viewModel: OrdersViewModel,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(pagingData)
    }
}
