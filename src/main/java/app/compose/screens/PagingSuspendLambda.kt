/*
 * Runs one of several two-argument suspend bodies, chosen by an integer kind: an orders page flow,
 * a product-page fetch logger, wishlist-aware list paging, an account update's completion, or a
 * plain map-and-emit. Each branch casts its arguments and owner to the types it expects, so a kind
 * paired with the wrong owner throws ClassCastException.
 */
package app.compose.screens

import app.account.AccountDetailsViewModel
import collectors.WishlistPagingCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import androidx.paging.PagingData
import app.productlist.ProductListViewModel
import app.productpage.FetchResultLogger
import app.productpage.ProductPageViewModel
import profile.AddressCard
import app.result.LoadResult

/**
 * Suspend lambda shared by several flow operators: [id] selects the body that runs and
 * [owner] is the object it captured.
 */
class PagingSuspendLambda(
    val owner: Any?,
    val id: Int,
) : suspend (Any?, Any?) -> Any? {

    /**
     * Wraps a one-argument transform as kind 4, which emits transform(value) to whatever collector
     * it is given.
     */
    constructor(transform: suspend (Any?) -> Any?) : this(transform, 4)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(firstArg: Any?, secondArg: Any?): Any? {
        when (id) {
            // Every item the built flow emits for this generation is forwarded downstream until
            // the flow completes.
            0 -> {
                val collector = firstArg as FlowCollector<Any?>
                val pagingData = secondArg as PagingData<Any>
                val viewModel = owner as OrdersViewModel
                collector.emitAll(flow(OrdersPageFlow(pagingData, viewModel)))
            }
            // collectLatest restarts the logger for each new value from source and cancels the run
            // for the previous value.
            1 -> {
                val productId = firstArg as String
                val source = secondArg as Flow<Any?>
                val viewModel = owner as ProductPageViewModel
                source.collectLatest(FetchResultLogger(viewModel, productId, null) as suspend (Any?) -> Unit)
            }
            2 -> {
                val collector = firstArg as FlowCollector<Any?>
                val pagingData = secondArg as PagingData<Any>
                val viewModel = owner as ProductListViewModel
                // Suspends for as long as the wishlist flow runs. Each wishlist emission reaches a
                // collector holding this generation's pagingData.
                viewModel.wishlistRepository.observeWishlistProducts()
                    .collect(WishlistPagingCollector(collector, pagingData, viewModel, 1))
            }
            3 -> {
                val first = firstArg as LoadResult<*>
                val second = secondArg as LoadResult<*>
                val viewModel = owner as AccountDetailsViewModel
                // Both results must succeed. If either fails, submitting ends and the secondary
                // dialog is posted, with no refresh.
                if (!first.isSuccess() || !second.isSuccess()) {
                    viewModel._stateFlow.update { it.copy(isSubmitting = false) }
                    viewModel.eventFlow.postValue(app.account.SecondaryDialog)
                    return Unit
                }
                // On success, the address card and the session are refreshed before submitting
                // ends and the toast event is posted.
                AddressCard.refresh(viewModel.customerRepository)
                viewModel.customerRepository.refreshSession()
                viewModel._stateFlow.update { it.copy(isSubmitting = false) }
                viewModel.eventFlow.postValue(app.account.ToastMessage)
            }
            4 -> {
                val collector = firstArg as FlowCollector<Any?>
                val transform = owner as suspend (Any?) -> Any?
                collector.emit(transform(secondArg))
            }
            // Kinds 5, 6 and the rest were paging's own pager internals, merged into this class by
            // the minifier; they are in PagingSuspendLambdaLibraryCopies.kt.
            else -> throw IllegalArgumentException("id $id")
        }
        // Every handled kind ends in Unit; only an unknown kind throws.
        return Unit
    }
}
