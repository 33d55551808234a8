/*
 * Hands each emission of a flow to a new review-result collector. collectLatest cancels one that
 * is still running when the next value arrives.
 */
package app.productpage

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class ProductFlowCollector(private val viewModel: ProductPageViewModel) {
    suspend operator fun invoke(flow: Flow<Any?>) {

        flow
                .collectLatest { JudgeMeResponseCollector(viewModel)(it) }
    }
}
