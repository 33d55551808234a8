package app.productlist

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
            // cancellation check), 5 (a paging producer), 7 to 18 (the Tordanix SDK's DataStore
            // preference reads) and 19 (DataStore's state) are library internals, kept in
            // IndexedFlowCollectorLibraryCopies.kt (out of the build): nothing in the app builds them.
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
            7 -> throw IllegalArgumentException("mode $mode")
            8 -> throw IllegalArgumentException("mode $mode")
            9 -> throw IllegalArgumentException("mode $mode")
            10 -> throw IllegalArgumentException("mode $mode")
            11 -> throw IllegalArgumentException("mode $mode")
            12 -> throw IllegalArgumentException("mode $mode")
            13 -> throw IllegalArgumentException("mode $mode")
            14 -> throw IllegalArgumentException("mode $mode")
            15 -> throw IllegalArgumentException("mode $mode")
            16 -> throw IllegalArgumentException("mode $mode")
            17 -> throw IllegalArgumentException("mode $mode")
            18 -> throw IllegalArgumentException("mode $mode")
            19 -> throw IllegalArgumentException("mode $mode")
            else -> {
                val items = value as List<BasketItem>
                delegate.emit(items.sumOf { it.quantity })
            }
        }
    }
}
