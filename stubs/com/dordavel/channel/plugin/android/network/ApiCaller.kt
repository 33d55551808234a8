// Stands in for Channel.io's API call wrapper (not served): a request with its error and success
// callbacks, started by call(). There is no Channel.io service here, so a started request reports
// that the service can't be reached to its error callback, and success never comes.
package com.dordavel.channel.plugin.android.network

import com.dordavel.channel.plugin.android.bind.Binder

class ApiCaller<T>(private val request: String) {
    fun interface ErrorFunction {
        fun call(error: RetrofitException)
    }

    fun interface SuccessFunction<T> {
        fun call(value: T)
    }

    private var errorFunction: ErrorFunction? = null

    fun onError(action: (RetrofitException) -> Unit): ApiCaller<T> = apply { errorFunction = ErrorFunction(action) }

    fun call(): Binder = call {}

    private var completeFunction: (() -> Unit)? = null

    /** Runs once the request ends, after its error or success callback. */
    fun onComplete(action: () -> Unit): ApiCaller<T> = apply { completeFunction = action }

    /** Starts the request; onSuccess gets no value. */
    fun callWithoutResult(onSuccess: () -> Unit): Binder = call { onSuccess() }

    fun call(onSuccess: (T) -> Unit): Binder {
        errorFunction?.call(RetrofitException(-1, "Channel.io isn't served here: $request"))
        completeFunction?.invoke()
        return object : Binder() {
            override fun unbind() {}
        }
    }
}
