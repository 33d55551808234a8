/*
 * Adds a bearer Authorization header to every request, blocking the calling thread while
 * ApiTokenFetcher supplies the token. On a 403 it gets a fresh token through AuthTokenRefresher
 * and sends the request once more, returning that second response whatever its code.
 */
package app.interceptor

import auth.FirebaseTokenProvider
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(val firebaseApiAuthRepository: FirebaseTokenProvider) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headersBuilder = chain.request().headers.newBuilder()
        val token = runBlocking { ApiTokenFetcher(this@AuthInterceptor).fetch() }
        val headers: Headers = headersBuilder
            .add(
                "Authorization",
                "Bearer $token"
            )
            .build()
        val newRequest = chain.request().newBuilder().headers(headers).build()

        val response = chain.proceed(newRequest)

        return if (response.code == 403) {
            // Closes the rejected response so its body and connection are released before the
            // chain is called again.
            response.close()
            val newToken = runBlocking { AuthTokenRefresher(this@AuthInterceptor).refresh() }
            // Starts again from the original request headers, so the retry carries only the new
            // Authorization value and not the old one as well.
            val newHeaderBuilder = chain.request().headers.newBuilder()
            val newHeaders = newHeaderBuilder
                .add(
                    "Authorization",
                    "Bearer $newToken"
                )
                .build()
            chain.proceed(
                newRequest.newBuilder().headers(newHeaders).build()
            )
        } else {
            response
        }
    }
}
