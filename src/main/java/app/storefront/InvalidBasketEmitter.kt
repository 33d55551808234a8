/*
 * Emits a successful checkout result whose response holds a single InvalidBasket user error, so a
 * rejected basket travels through the success path.
 */
package app.storefront

import kotlinx.coroutines.flow.FlowCollector
import app.result.AuthEventSuccess
import com.dorravex.model.api.order.CheckoutUserError
import com.dorravex.model.api.order.CreateCheckoutResponse

suspend fun FlowCollector<Any?>.emitInvalidBasket() {
    emit(
        AuthEventSuccess(
            CreateCheckoutResponse(
                userErrors = listOf(
                    CheckoutUserError(
                        userErrorType = "InvalidBasket"
                    )
                )
            )
        )
    )
}
