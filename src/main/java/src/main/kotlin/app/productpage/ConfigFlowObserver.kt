package app.productpage

import kotlinx.coroutines.flow.collectLatest

internal class ConfigFlowObserver(private val fragment: ProductFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.addToBasketResult
                .collectLatest { SmartStickyCtaHandler(fragment)(it) }
    }
}
