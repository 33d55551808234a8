package processor

import android.content.Context
import android.net.Uri
import checkout.CheckoutViewModel
import checkout.PaymentState
import checkout.ToWebCheckout
import com.shopify.checkoutsheetkit.CheckoutCompletedEvent
import com.shopify.checkoutsheetkit.CheckoutException
import com.shopify.checkoutsheetkit.DefaultCheckoutEventProcessor

/**
 * The basket's handler of the checkout sheet's outcome: a completed checkout empties the basket
 * (the checkout id is the last path segment of the checkout url), a failure shows the checkout
 * error dialog, and a cancelled one returns the basket to IDLE.
 */
class BasketCheckoutEventProcessor(
    context: Context,
    private val viewModel: CheckoutViewModel,
    private val event: ToWebCheckout,
    private val onCheckoutDetailsError: () -> Unit,
) : DefaultCheckoutEventProcessor(context) {

    override fun onCheckoutCompleted(checkoutCompletedEvent: CheckoutCompletedEvent) {
        viewModel.onCheckoutCompleted(Uri.parse(event.url).lastPathSegment, checkoutCompletedEvent.orderDetails.id)
    }

    override fun onCheckoutFailed(error: CheckoutException) {
        onCheckoutDetailsError()
    }

    override fun onCheckoutCanceled() {
        viewModel.updateState { it.copy(paymentState = PaymentState.IDLE) }
    }
}
