package animation.lambdas

import app.flow3.RestockRepository
import app.result.AuthEventSuccess
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the result of dropping a product's restock requests (CombinedFlow, [kind] 2, the only
 * kind built): once it reports success, the stored requests for [productId] are removed, so
 * [downstream] sees the updated preferences; every result then goes on.
 */
class PageFragmentBase(
    private val downstream: FlowCollector<Any?>,
    private val repository: RestockRepository,
    private val productId: String?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is AuthEventSuccess<*>) {
            val preferences = repository.notifications.preferences
            preferences.setRestockNotifications(preferences.getRestockNotifications().filter { it.productId != productId })
        }
        downstream.emit(value)
    }
}
