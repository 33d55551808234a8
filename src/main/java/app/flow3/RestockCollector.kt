package app.flow3

import app.result.AuthEventSuccess
import com.dorravex.model.api.RestockNotificationRecord
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of a restock request (TransformFlow): once it reports success, the request
 * for [productId] and [skuId] is stored (with [isSubscribed]) or dropped; every result then goes
 * on to [downstream].
 */
class RestockCollector(
    private val downstream: FlowCollector<Any?>,
    private val productId: String?,
    private val skuId: String?,
    private val isSubscribed: Boolean,
    private val repository: RestockRepository,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AuthEventSuccess<*>) {
            val preferences = repository.notifications.preferences
            val record = RestockNotificationRecord(productId.orEmpty(), skuId.orEmpty())
            val records = preferences.getRestockNotifications().filter { it != record }
            preferences.setRestockNotifications(if (isSubscribed) records + record else records)
        }
        downstream.emit(value)
    }
}
