package errors

/** Receives the errors a flow or task reports. */
interface ErrorHandler {
    fun onError(throwable: Throwable?)
}
