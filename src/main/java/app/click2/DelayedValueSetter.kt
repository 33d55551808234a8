/*
 * Waits 200 milliseconds in a coroutine, then sets the shared Compose flag to true.
 */
package app.click2

import androidx.compose.runtime.MutableState

internal class DelayedValueSetter(private val result: MutableState<Boolean>) {
    suspend fun run() {
        kotlinx.coroutines.delay(200)
        result.value = true
    }
}
