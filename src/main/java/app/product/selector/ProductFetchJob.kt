/*
 * Sets a restock notification for a product and optional variant, then reports each response
 * either through the success callback or as an error in the view state.
 */
package app.product.selector

import callback.SuccessCallback
import app.result.AuthEventSuccess
import app.util.event.AddressCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal suspend fun ProductPageViewModel.ProductFetchJob(productId: String, variantId: String?, onSuccess: SuccessCallback,) {
    // collectLatest cancels a still-running handler when a newer response arrives.
    restockNotificationsRepository.setRestockNotification(productId, variantId, true)
        .collectLatest { response ->
            when (response) {
                is AuthEventSuccess -> withContext(Dispatchers.Main) { onSuccess.onSuccess() }
                else -> mutableState.update { it.copy(error = AddressCallback(Unit)) }
            }
        }
}
