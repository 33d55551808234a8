// Stands in for Channel.io's API call wrapper (not served): the callbacks a call hands its result
// or its error to.
package com.dordavel.channel.plugin.android.network

class ApiCaller {
    fun interface ErrorFunction {
        fun call(error: RetrofitException)
    }

    fun interface SuccessFunction<T> {
        fun call(value: T)
    }
}
