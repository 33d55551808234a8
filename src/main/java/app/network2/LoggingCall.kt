/*
 * Wraps a Retrofit call so that synchronous results come back wrapped in a result type and errors
 * are logged. Most methods forward to the delegate. Enqueue hands the delegate a callback built by
 * withLogging, and clone rewraps the copy so it keeps this behavior.
 */
package app.network2

import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.result.AuthEventSuccess
import app.result.Failure
import timber.log.Timber

class LoggingCall<T>(private val delegate: Call<T>) : Call<T> {

    override fun enqueue(callback: Callback<T>) = delegate.enqueue(
        callback.withLogging(this)
    )

    override fun timeout(): Timeout = delegate.timeout()

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun clone(): Call<T> = LoggingCall(delegate.clone())

    override fun isCanceled(): Boolean = delegate.isCanceled

    override fun cancel() = delegate.cancel()

    override fun request(): Request = delegate.request()

    override fun execute(): Response<T> {
        // result is only read when no error was recorded, because every error path throws before
        // the return.
        lateinit var result: Response<T>
        var error: Exception? = null
        try {
            result = delegate.execute()
            val raw = result.raw()
            // isSuccessful means a 2xx status code.
            if (raw.isSuccessful) {
                result = try {
                    @Suppress("UNCHECKED_CAST")
                    val mappedBody = AuthEventSuccess(result.body()) as T
                    Response.success(mappedBody)
                } catch (e: Exception) {
                    Timber.e(e, "api_call_error", "url:${delegate.request().url.toUrl()}")
                    @Suppress("UNCHECKED_CAST")
                    Response.success(Failure(Error(e.message)) as T)
                }
            } else {
                Timber.e(raw.message, "api_call_error", "url:${delegate.request().url.toUrl()}", "headers:${delegate.request().headers}", "body:${delegate.request().body}")
                // This exception is caught below, so it is logged a second time as
                // api_call_failure and rethrown with its message wrapped in a second Failure.
                throw IllegalStateException(Failure(Error(raw.message)).toString())
            }
        } catch (e: Exception) {
            error = e
        }
        error?.let {
            Timber.e(it.message, "api_call_failure", "url:${delegate.request().url.toUrl()}", "headers:${delegate.request().headers}", "body:${delegate.request().body}")
            throw IllegalStateException(Failure(Error(it.message)).toString())
        }
        return result
    }
}
