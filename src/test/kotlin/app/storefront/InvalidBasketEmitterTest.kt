package app.storefront

import app.result.AuthEventSuccess
import com.dorravex.model.api.order.CreateCheckoutResponse
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** An invalid basket reaches checkout as a response whose user error the checkout handler filters on. */
class InvalidBasketEmitterTest {
    @Test
    fun invalidBasketIsASuccessfulResponseWithAnInvalidBasketError() = runBlocking {
        val event = flow<Any?> { emitInvalidBasket() }.first() as AuthEventSuccess<*>
        val response = event.data as CreateCheckoutResponse
        assertNull(response.success)
        assertEquals(listOf("InvalidBasket"), response.userErrors.map { it.userErrorType })
    }
}
