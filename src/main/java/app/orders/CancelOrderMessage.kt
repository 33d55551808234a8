package app.orders

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.screens.OrdersScreenState
import app.compose.screens.OrdersViewModel
import com.dorravex.android.R

/** The cancel result dialog's title: cancelled, or not cancelled. */
val OrdersScreenState.cancelOrderMessageTitle: String
    @Composable get() = stringResource(if (cancelOrderSuccess) 2131953732 else 2131952265)

/** The cancel result dialog's text: the success text, else the server's message or a default one. */
val OrdersScreenState.cancelOrderMessageDescription: String
    @Composable get() = if (cancelOrderSuccess) stringResource(2131953733) else cancelOrderMessage ?: stringResource(2131952356)

/** The cancel result dialog's OK button: it clears the selection, as dismissing the dialog does. */
@Composable
fun CancelOrderConfirmButton(viewModel: OrdersViewModel) {
    TextButton(onClick = { viewModel.updateSelection(null) }) {
        Text(text = stringResource(R.string.ok))
    }
}
