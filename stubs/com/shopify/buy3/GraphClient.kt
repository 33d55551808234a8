// Stands in for the Shopify Storefront SDK (buy3) client, which is not served. The Storefront API
// can't be reached here: every call is answered on the main thread with a failure, the way a call
// that can't reach the server ends, and no response is ever made up.
package com.shopify.buy3

import android.content.Context
import android.os.Handler
import android.os.Looper
import checkout.core.ApiResult
import checkout.core.FailureResult
import checkout.core.GraphFailure

class GraphClient private constructor(val shopDomain: String, val accessToken: String) {

    /** A mutation document with its variables, ready to be sent. */
    fun mutateGraph(document: String, variables: Map<String, Any?>): GraphCall<Any> = GraphCall(this, document, variables)

    /** A mutation written by the app's mutation writers, ready to be sent. */
    fun mutate(query: checkout.core.QueryBuilder): GraphCall<Any> = GraphCall(this, query.builder.toString(), emptyMap())

    /** A query document with its variables, ready to be sent. */
    fun queryGraph(document: String, variables: Map<String, Any?>): GraphCall<Any> = GraphCall(this, document, variables)

    companion object {
        fun build(context: Context, shopDomain: String, accessToken: String): GraphClient =
            GraphClient(shopDomain, accessToken)
    }
}

/** One graph call; [enqueue] sends it and hands the outcome to the callback. */
class GraphCall<T>(val client: GraphClient, val document: String, val variables: Map<String, Any?>) {
    fun enqueue(callback: (ApiResult<T>) -> Any?) {
        val failure = FailureResult(GraphFailure("The Shopify Storefront API (${client.shopDomain}) is not available here"))
        Handler(Looper.getMainLooper()).post { callback(failure) }
    }
}
