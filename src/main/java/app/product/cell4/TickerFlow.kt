package app.product.cell4

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * After [initialDelay] ms, the value of [valueProvider] every [period] ms, for as long as the flow
 * is collected (the countdown metafield's clock).
 */
fun <T> tickerFlow(period: Long, initialDelay: Long = 0L, valueProvider: suspend () -> T): Flow<T> = flow {
    delay(initialDelay)
    while (true) {
        emit(valueProvider())
        delay(period)
    }
}
