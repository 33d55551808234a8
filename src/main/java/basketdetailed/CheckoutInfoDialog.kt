package basketdetailed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import ui.MessageDialog

/**
 * The info config's checkout notice, shown before the first checkout: OK accepts it (the next
 * checkout tap goes through), cancel or an outside tap only closes it.
 */
@Composable
fun CheckoutInfoDialog(
    title: String?,
    message: String?,
    showCheckoutInfo: MutableState<Boolean>,
    checkoutInfoAccepted: MutableState<Boolean>,
) {
    MessageDialog(
        title = title.orEmpty(),
        message = message.orEmpty(),
        onDismiss = { showCheckoutInfo.value = false },
        onConfirm = {
            checkoutInfoAccepted.value = true
            showCheckoutInfo.value = false
        },
    )
}
