package app.bundle.ui

import login.AddToBasketResult
import kotlinx.coroutines.CoroutineScope

/**
 * Each basket result is passed to the view util to be shown to the user.
 */
internal suspend fun CoroutineScope.AddToBasketEffect(
    event: AddToBasketResult,
    viewModel: ChooseProductBundleFragment
) {
    when (event) {
        is AddToBasketResult -> viewModel.addToBasketViewUtil.showAddToBasketResult(event.result)
        else -> {}
    }
}
