// Stands in for the Usercentrics SDK's handle on a launched task (not served by any registry):
// the result once it is known, and the callbacks that wait for it.
package x2

class TaskHolder {
    @Volatile
    var result: Result<Any?>? = null
    var onSuccess: ((Any?) -> Unit)? = null
    var onFailure: ((Throwable) -> Unit)? = null

    /** Runs [callback] with the value now if the task succeeded already, else when it does. */
    fun onSuccess(callback: (Any?) -> Unit): TaskHolder = apply {
        val done = result
        if (done == null) onSuccess = callback else done.onSuccess(callback)
    }

    fun onFailure(callback: (Throwable) -> Unit): TaskHolder = apply {
        val done = result
        if (done == null) onFailure = callback else done.onFailure(callback)
    }

    /** The SDK's listener form: [listener] gets the value once the task has succeeded. */
    fun addSuccessListener(listener: (Any?) -> Unit): TaskHolder = onSuccess(listener)

    /** The SDK's listener form: [listener] gets the failure once the task has failed. */
    fun addFailureListener(listener: (Any?) -> Unit): TaskHolder = onFailure { listener(it) }
}
