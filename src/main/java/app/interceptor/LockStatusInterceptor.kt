/*
 * Copies lock-state headers from each response into lockScreenManager and leaves both the request
 * and the response unchanged.
 */
package app.interceptor

import app.passcode.LockScreenManager
import okhttp3.Interceptor
import okhttp3.Response

class LockStatusInterceptor(
    private val lockScreenManager: LockScreenManager
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        try {
            val lockType = response.header("X-Venn-Apps-Lock-Status")
            val lockStart = response.header("X-Venn-Apps-Lock-Start")
            val lockEnd = response.header("X-Venn-Apps-Lock-End")
            val cacheTime = response.header("X-Venn-Apps-Cache-Timestamp")
            // Values are cached only when the cache timestamp header is present, and the other
            // three may then be null.
            if (cacheTime != null) {
                lockScreenManager.cacheLockHeader(lockType, lockStart, lockEnd, cacheTime)
            }
        } catch (e: Exception) {
            // Any failure while reading or caching is printed and ignored, so the response still
            // reaches the caller.
            e.printStackTrace()
        }
        return response
    }
}
