package app.orders

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.compose.screens.CancelOrderRunner
import app.compose.screens.OrdersViewModel
import app.ui.label.ThemedLabel
import app.ui.strings.StringResources
import com.dorravex.android.R
import com.dorravex.model.api.order.Order
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.LinkConfigType
import config.ButtonLinker
import kotlinx.coroutines.launch

/**
 * The order's action under its footer, in the footer's return button style: Cancel asks the server
 * to cancel the order (its answer shows in the cancel result dialog), Return opens the returns
 * link, Null draws nothing.
 */
@Composable
fun ButtonLinker.link(
    action: ActionCallback,
    label: LabelTheme,
    order: Order,
    orderReturnLink: String?,
    viewModel: ViewModel,
) {
    when (action) {
        ActionCallback.Cancel -> ThemedLabel(
            text = StringResources.get(R.string.cancel),
            theme = label,
            onClick = {
                (viewModel as OrdersViewModel).apply {
                    viewModelScope.launch(block = CancelOrderRunner(this, order.id))
                }
            },
        )
        ActionCallback.Return -> ThemedLabel(
            text = label.text ?: StringResources.get(R.string.start_a_return),
            theme = label,
            onClick = { handleLink(LinkConfig(type = LinkConfigType.Url, payload = orderReturnLink)) },
        )
        ActionCallback.Null -> Unit
    }
}
