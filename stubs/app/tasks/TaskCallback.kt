// Stands in for the Usercentrics SDK's task listeners (not served by any registry): kind 22 hands
// a task's value to the success callback, kind 23 its failure to the error callback.
package app.tasks

class TaskCallback(private val kind: Int, private val owner: Any?, private val callback: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            22 -> (callback as (Any?) -> Any?)(value)
            23 -> (callback as (Throwable) -> Any?)(value as Throwable)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
