package actions

import app.compose.screens.OrdersViewModel

/**
 * A remembered click handler of the orders screen, picked by [action]: 8 is the top bar's back
 * icon, which leaves the selected order (the screen shows the order while one is selected).
 */
class OrderActions(private val viewModel: OrdersViewModel, private val action: Int) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            8 -> viewModel.updateSelection(null)
            else -> throw IllegalArgumentException("Unknown orders action $action")
        }
    }
}
