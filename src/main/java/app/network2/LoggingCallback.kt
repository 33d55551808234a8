package app.network2

import app.result.AuthEventSuccess
import app.result.Failure
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * Wraps [this] so that the asynchronous path gives what [LoggingCall.execute] gives: a successful
 * body as [AuthEventSuccess], anything else as a [Failure] carrying the reason, always as a
 * successful response so that a suspend call returns the result instead of throwing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Callback<T>.withLogging(call: Call<T>): Callback<T> {
    val callback = this
    return object : Callback<T> {
        override fun onResponse(ignored: Call<T>, response: Response<T>) {
            val result = if (response.isSuccessful) {
                AuthEventSuccess(response.body())
            } else {
                Timber.e(response.message(), "api_call_error", "url:${call.request().url}")
                Failure(Error(response.message().ifEmpty { "HTTP ${response.code()}" }))
            }
            callback.onResponse(call, Response.success(result as T))
        }

        override fun onFailure(ignored: Call<T>, t: Throwable) {
            Timber.e(t.message, "api_call_failure", "url:${call.request().url}")
            callback.onResponse(call, Response.success(Failure(Error(t.message)) as T))
        }
    }
}
