/*
 * Turns a GraphQL operation into an OkHttp call. The operation's text is POSTed to the server URL
 * with headers that ask for JSON and carry the cache fetch strategy and expiry.
 */
package app.network

import flags.FlagValue
import graphql.GraphQlOperation
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object GraphQlCallFactory {
    @JvmField
    val graphQlMediaType = "application/graphql; charset=utf-8".toMediaTypeOrNull()

    fun buildCall(
        client: OkHttpClient,
        operation: GraphQlOperation,
        serverUrl: HttpUrl,
        httpCachePolicy: FlagValue
    ): Call {
        // Whatever operation.toString() returns is sent unchanged as the request body.
        val body = RequestBody.create(graphQlMediaType, operation.toString())

        val requestBuilder = Request.Builder()
            .url(serverUrl)
            .post(body)
            .header("Accept", "application/json")
            .header("X-BUY3-SDK-CACHE-KEY", "")
            .header(
                "X-BUY3-SDK-CACHE-FETCH-STRATEGY", when (httpCachePolicy) {
                    is FlagValue.CACHE_ONLY -> "CACHE_ONLY"
                    is FlagValue.NETWORK_ONLY -> "NETWORK_ONLY"
                    is FlagValue.CACHE_FIRST -> "CACHE_FIRST"
                    is FlagValue.NETWORK_FIRST -> "NETWORK_FIRST"
                }
            )
            .header("X-BUY3-SDK-EXPIRE-TIMEOUT", Long.MAX_VALUE.toString())

        return client.newCall(requestBuilder.build())
    }
}
