package app.compose.screens

import com.dorravex.model.api.order.ReturnOrderResponse
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException

/**
 * Asks the platform server to cancel the order and shows the answer in the cancel result dialog; a
 * request that fails counts as not cancelled, without a message.
 */
class CancelOrderRunner(
    val viewModel: OrdersViewModel,
    val orderId: String?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val response = try {
            viewModel.ordersRepository.ordersApi.cancelOrder(orderId.orEmpty())
        } catch (e: IOException) {
            ReturnOrderResponse(false, null)
        } catch (e: HttpException) {
            ReturnOrderResponse(false, null)
        }
        viewModel.onOrderCancelled(response)
    }
}
