package app.launcher

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State

/**
 * Passes the current value of [valueState] to [callback], then calls [scheduler]
 * with its current index and an offset of 0.
 */
class ValueObserverAction(
    private val callback: (Any?) -> Unit,
    private val valueState: State<*>,
    private val scheduler: LazyListState,
) {
    suspend fun run() {
        val value = valueState.value
        callback(value)
        // Runs only after callback returns, with the index read at this moment and offset 0.
        scheduler.scrollToItem(scheduler.firstVisibleItemIndex, 0)
    }
}
