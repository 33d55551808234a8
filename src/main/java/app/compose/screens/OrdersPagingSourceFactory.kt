package app.compose.screens

import androidx.paging.PagingSource
import app.data.orders.OrdersPagingSource

/**
 * The orders pager's source factory ([CollectPagingJob]): each generation of pages gets a new
 * [OrdersPagingSource] over the view model's orders repository, since a paging source serves one
 * generation only. Kind 0 is the one the job passes.
 */
class OrdersPagingSourceFactory(
    private val viewModel: OrdersViewModel,
    private val kind: Int,
) : () -> PagingSource<Any, Any> {
    override fun invoke(): PagingSource<Any, Any> = OrdersPagingSource(viewModel.ordersRepository)
}
