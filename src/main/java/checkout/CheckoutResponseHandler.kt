/*
 * Turns one checkout-creation result into view-model state changes. A non-null success first emits
 * a web-checkout event whose URL carries appended UTM parameters, then resets the polling state.
 * For Liquid checkouts it then either starts background polling of the returned id or, when no
 * success part came back, zeroes basket items flagged invalid and emits a basket or checkout error
 * event. Any non-success result returns payment to idle and emits a checkout error.
 */
package checkout

import androidx.lifecycle.viewModelScope
import app.util.event.AddressCallback
import app.result.AuthEventSuccess
import app.result.LoadResult
import app.util.encodeForUrl
import com.dorravex.model.api.order.CreateCheckoutResponse
import com.dorravex.model.config.CheckoutType
import kotlinx.coroutines.launch
import timber.log.Timber

internal class CheckoutResponseHandler(
    private val viewModel: CheckoutViewModel,
    private val checkoutType: CheckoutType
) {
    suspend operator fun invoke(result: LoadResult<CreateCheckoutResponse>) {
        when (result) {
            is AuthEventSuccess -> {
                // A success whose data is null falls through every branch and changes no state.
                val createCheckoutResponse = result.data as CreateCheckoutResponse?
                if (createCheckoutResponse != null) {
                    viewModel.updateState {
                        // A Liquid checkout with no success part leaves the state for its error
                        // event below.
                        if (checkoutType == CheckoutType.Liquid && createCheckoutResponse.success == null) {
                            return@updateState it
                        }
                        // A missing web URL otherwise still navigates, with an empty url and no
                        // tracking parameters.
                        val webUrl = createCheckoutResponse.success?.webUrl
                        // If webUrl already has a query, for example ending in ?a=1, the
                        // parameters join with &; otherwise they open a query with ?. Each unset
                        // UTM field becomes mobile-app, and utm_tracking_enabled carries the
                        // notifications preference, which is true when it has never been set.
                        val url = if (webUrl != null) {
                            StringBuilder(webUrl)
                                .append(if (webUrl.contains("?")) "&" else "?")
                                .append("utm_source=${viewModel.userUtm.utmSource ?: "mobile-app"}&utm_campaign=${viewModel.userUtm.utmCampaign ?: "mobile-app"}&utm_medium=${viewModel.userUtm.utmMedium ?: "mobile-app"}&utm_term=${viewModel.userUtm.utmTerm ?: "mobile-app"}")
                                .append("&utm_tracking_enabled=${viewModel.vennSharedPreferences.preferences.getBoolean("notifications", true)}")
                                .toString()
                        } else {
                            ""
                        }
                        it.copy(basketEvent = AddressCallback(ToWebCheckout(url)))
                    }
                    // Runs for every non-null success, including the Liquid case with no success
                    // part that left the main state untouched above.
                    viewModel.updatePollingState { PostCheckoutState(false, false) }

                    // Only Liquid checkouts get follow-up handling; every other type stops after
                    // the navigation event.
                    when (checkoutType) {
                        CheckoutType.Liquid -> {
                            Timber.i("Checkout response: $createCheckoutResponse")
                            if (createCheckoutResponse.success != null) {
                                val id = createCheckoutResponse.success?.id
                                if (id != null) {
                                    val encodedUrl =
                                        createCheckoutResponse.success?.webUrl?.encodeForUrl()
                                    val checkoutToken = id
                                    // Polling runs in its own viewModelScope job, so this handler
                                    // returns without waiting; the id is both the polled checkout
                                    // id and the token passed on completion.
                                    viewModel.viewModelScope.launch {
                                        RetryCheckoutCoroutine(viewModel, id, encodedUrl, checkoutToken)()
                                    }
                                }
                            } else {
                                // Only user errors typed InvalidBasket count here; with none of
                                // them the generic checkout error is emitted instead.
                                val invalidItems = createCheckoutResponse.userErrors.filter { it.userErrorType == "InvalidBasket" }
                                if (invalidItems.isNotEmpty()) {
                                    for (item in invalidItems) {
                                        // An item missing either its product id or its variation
                                        // id is skipped; otherwise its basket quantity is set to
                                        // 0.
                                        item.invalidBasketItemProductId
                                            ?.let { productId ->
                                                item.invalidBasketItemVariationId
                                                    ?.let { variationId ->
                                                        viewModel.basketRepository.updateItemQuantity(
                                                            productId,
                                                            variationId,
                                                            0
                                                        )
                                                    }
                                            }
                                    }
                                    // Emitted once after the loop, even if no flagged item had
                                    // both ids and nothing was zeroed.
                                    viewModel.updateState { it.copy(basketEvent = AddressCallback(BasketErrorEvent)) }
                                } else {
                                    viewModel.updateState { it.copy(basketEvent = AddressCallback(CheckoutErrorEvent)) }
                                }
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> {
                // Clearing PaymentState.PROCESSING here is what makes ObserveCheckoutCoroutine
                // hide the processing dialog.
                viewModel.updateState { it.copy(paymentState = PaymentState.IDLE, basketEvent = AddressCallback(CheckoutErrorEvent)) }
            }
        }
    }
}
