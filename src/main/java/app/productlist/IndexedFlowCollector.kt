package app.productlist

import app.tordanix.events.SessionKeys
import app.util.AppUtils
import com.dorravex.model.api.BasketItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards values to [delegate] after the transformation selected by [mode].
 */
class IndexedFlowCollector(
    @JvmField val delegate: FlowCollector<Any?>,
    @JvmField val mode: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // Unknown modes fall through to the basket-quantity sum, the same as mode 0. A value of
        // the wrong type for its mode throws ClassCastException.
        when (mode) {
            0 -> {
                val items = value as List<BasketItem>
                // Quantities 2 and 3 emit 5, and an empty basket emits 0.
                delegate.emit(items.sumOf { it.quantity })
            }
            // Modes 1 and 2 (Compose size and constraints to an image size), 3 (a collector's
            // cancellation check), 5 (a paging producer) and 19 (DataStore's state) are library
            // internals, kept in IndexedFlowCollectorLibraryCopies.kt (out of the build): nothing
            // in the app builds them.
            1 -> throw IllegalArgumentException("mode $mode")
            2 -> throw IllegalArgumentException("mode $mode")
            3 -> throw IllegalArgumentException("mode $mode")
            4 -> {
                // Null values are dropped, not forwarded.
                if (value != null) {
                    delegate.emit(value)
                }
            }
            5 -> throw IllegalArgumentException("mode $mode")
            6 -> {
                val pair = value as Pair<*, *>
                // The first element is ignored, and a null second emits nothing.
                pair.second?.let { delegate.emit(it) }
            }
            7 -> {
                // A missing key (null) counts as true; only a stored false emits false.
                delegate.emit((value as u2.c_2).c(SessionKeys.h) != false)
            }
            8 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.k))
            }
            9 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.e))
            }
            10 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.f))
            }
            11 -> {
                // A missing key is parsed as "[]", an empty JSON array.
                val analyticsEvents = (value as u2.c_2).c(SessionKeys.c) as String?
                delegate.emit(AppUtils.parseAnalyticsEvents(analyticsEvents ?: "[]"))
            }
            12 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.b))
            }
            13 -> {
                // A missing key emits 0L.
                delegate.emit((value as u2.c_2).c(SessionKeys.l) as Long? ?: 0L)
            }
            14 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.d))
            }
            15 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.j))
            }
            16 -> {
                delegate.emit((value as u2.c_2).c(SessionKeys.g))
            }
            17 -> {
                // A missing key counts as true, as in mode 7.
                delegate.emit((value as u2.c_2).c(SessionKeys.a_4) != false)
            }
            18 -> {
                // A missing key counts as true, as in mode 7.
                delegate.emit((value as u2.c_2).c(SessionKeys.i) != false)
            }
            19 -> throw IllegalArgumentException("mode $mode")
            else -> {
                val items = value as List<BasketItem>
                delegate.emit(items.sumOf { it.quantity })
            }
        }
    }
}
