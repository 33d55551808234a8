/*
 * Collects view-model state without ever returning, showing the payment processing dialog while
 * payment is PROCESSING and hiding it on any other state.
 */
package checkout

import android.content.Context
import androidx.fragment.app.FragmentActivity

class ObserveCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val context: Context,
    private val fragment: FragmentActivity
) {
    suspend operator fun invoke(): Nothing = viewModel.state.collect { state ->
        if (state.paymentState == PaymentState.PROCESSING) {
            fragment.showPaymentProcessingDialog(context)
        } else {
            context.hidePaymentProcessingDialog(fragment)
        }
    }
}
