package app.remote

/**
 * Receives the outcome of an HTTP request: the handle of the opened connection
 * (callbacks.HttpResponseCoroutine) or the throwable that ended it (callbacks.DispatchingLambda id 0).
 */
fun interface ResponseCallback {
    fun invoke(result: Any?)
}
