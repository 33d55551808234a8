/*
 * Copies the four values from source to target, then calls update only after all four are set.
 */
package app.compose.components

import app.coroutines2.CoroutineScope

suspend fun CoroutineScope.StateCopyCoroutine(
    target: TabRowStateHolder,
    source: TabRowValues,
) {
    target.value1 = source.value1
    target.value2 = source.value2
    target.value3 = source.value3
    target.value4 = source.value4
    target.update()
}
