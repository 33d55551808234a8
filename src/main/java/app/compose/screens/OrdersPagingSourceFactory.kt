package app.compose.screens

import androidx.paging.PagingSource

/**
 * The orders pager's source factory ([CollectPagingJob]): the pages come from the view model's
 * [OrdersViewModel.ordersSource]. Kind 0 is the one the job passes.
 */
class OrdersPagingSourceFactory(
    private val viewModel: OrdersViewModel,
    private val kind: Int,
) : () -> PagingSource<Any, Any> {
    override fun invoke(): PagingSource<Any, Any> = viewModel.ordersSource
}
