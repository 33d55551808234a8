/*
 * Maps each basket item list from the repository to its size and hands the count to
 * onBasketCountChanged, suspending for as long as that flow runs.
 */
package app.productlist

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map

class ObserveConfigLambda(private val viewModel: ProductListViewModel) {
    suspend operator fun invoke() {
        viewModel.basketRepository
            .items
            .map { items -> items.size }
            .collectLatest { count -> viewModel.onBasketCountChanged(count) }
    }
}
