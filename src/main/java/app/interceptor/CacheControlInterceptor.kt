/*
 * Rewrites each response's Cache-Control header to a 30-minute max age. Responses for URLs with a
 * path segment exactly equal to "checkout" pass through unchanged.
 */
package app.interceptor

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // Thirty minutes renders as "max-age=1800".
        val cacheControl = CacheControl.Builder()
            .maxAge(30, TimeUnit.MINUTES)
            .build()

        return if (chain.request().url.pathSegments.contains("checkout")) {
            response
        } else {
            response.newBuilder()
                .header("Cache-Control", cacheControl.toString())
                .build()
        }
    }
}
