package checkout

import android.content.Context
import androidx.fragment.app.N_2

class ObserveCheckoutCoroutine(
    private val viewModel: CheckoutViewModel,
    private val context: Context,
    private val fragment: N_2
) {
    /**
     * Collects until cancelled; each emission shows or hides the payment dialog according to
     * isProcessingPayment.
     */
    suspend operator fun invoke() = viewModel.pollingState.collect { state ->
        if (state.isProcessingPayment) {
            fragment.showPaymentProcessingDialog(context)
        } else {
            context.hidePaymentProcessingDialog(fragment)
        }
    }
}
