package app.launcher

import R.B_2
import n0.Z_2

/**
 * Passes the current value of [valueState] to [callback], then calls [scheduler]
 * with its current index and an offset of 0.
 */
class ValueObserverAction(
    private val callback: (Any?) -> Unit,
    private val valueState: Z_2,
    private val scheduler: B_2,
) {
    suspend fun run() {
        val value = valueState.value
        callback(value)
        // Runs only after callback returns, with the index read at this moment and offset 0.
        scheduler.f(scheduler.d.b.w(), 0)
    }
}
