// Stands in for the Shopify Storefront SDK (buy3) client, which is not served. The Storefront API
// itself can't be had: the storefront_api setting names its stand-in (the platform server
// stand-in's /storefront/graphql), which gets each document with its variables as GraphQL JSON. The
// answer's data is handed back as the SDK's response objects, on the main thread; a call that
// can't reach the server ends in a failure.
package com.shopify.buy3

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.json.JsonValues
import checkout.core.ApiResult
import checkout.core.CustomerCreatePayload
import checkout.core.FailureResult
import checkout.core.GraphFailure
import checkout.core.GraphObject
import checkout.core.GraphResponse
import checkout.core.Mutation
import checkout.core.QueryRoot
import checkout.core.QuerySuccess
import checkout.core.ResponseObject
import checkout.core.ResultSource
import checkout.core.ResultSource2
import checkout.core.UserError
import com.dorravex.android.R
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.concurrent.Executors
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class GraphClient private constructor(val shopDomain: String, val accessToken: String, val endpoint: String) {

    /** A mutation document with its variables, ready to be sent. */
    fun mutateGraph(document: String, variables: Map<String, Any?>): GraphCall<Any> = GraphCall(this, document, variables, true)

    /** A mutation written by the app's mutation writers, ready to be sent. */
    fun mutate(query: checkout.core.QueryBuilder): GraphCall<Any> = GraphCall(this, query.builder.toString(), emptyMap(), true)

    /** A query document with its variables, ready to be sent. */
    fun queryGraph(document: String, variables: Map<String, Any?>): GraphCall<Any> = GraphCall(this, document, variables, false)

    companion object {
        fun build(context: Context, shopDomain: String, accessToken: String): GraphClient =
            GraphClient(shopDomain, accessToken, context.getString(R.string.storefront_api))
    }
}

/** One graph call; [enqueue] sends it and hands the outcome to the callback. */
class GraphCall<T>(val client: GraphClient, val document: String, val variables: Map<String, Any?>, private val mutation: Boolean) {
    fun enqueue(callback: (ApiResult<T>) -> Any?) {
        executor.execute {
            val result: ApiResult<T> = try {
                val body = Gson().toJson(mapOf("query" to document, "variables" to variables))
                val request = Request.Builder().url(client.endpoint)
                    .header("X-Shopify-Storefront-Access-Token", client.accessToken)
                    .post(body.toRequestBody("application/json".toMediaType())).build()
                val text = http.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) throw GraphFailure("The Storefront API (${client.shopDomain}) answered ${response.code}")
                    response.body!!.string()
                }
                val answer = JsonParser.parseString(text).asJsonObject
                val errors = ArrayList<app.json.GraphQlError>()
                answer.getAsJsonArray("errors")?.forEach { errors += app.json.GraphQlError(it.asJsonObject) }
                val data = answer.get("data")?.takeIf { it.isJsonObject }?.let { fill(if (mutation) Mutation() else QueryRoot(), it.asJsonObject) }
                @Suppress("UNCHECKED_CAST")
                QuerySuccess(GraphResponse(data as T?, errors))
            } catch (e: Exception) {
                FailureResult(e as? GraphFailure ?: GraphFailure("The Storefront API (${client.shopDomain}) is not reachable", e))
            }
            Handler(Looper.getMainLooper()).post { callback(result) }
        }
    }

    private companion object {
        val http = OkHttpClient()
        val executor = Executors.newSingleThreadExecutor { Thread(it, "storefront-call").apply { isDaemon = true } }

        /** The response object class of each object-valued field of the customer mutations. */
        val types: Map<String, () -> JsonValues> = mapOf(
            "customerAccessTokenCreate" to ::ResponseObject,
            "customerAccessTokenCreateWithMultipass" to ::ResponseObject,
            "customerAccessToken" to ::ResultSource,
            "customerRecover" to ::ResultSource2,
            "customerCreate" to ::CustomerCreatePayload,
            "customerUserErrors" to ::UserError,
        )

        @Suppress("UNCHECKED_CAST")
        fun <V : JsonValues> fill(target: V, source: JsonObject): V = target.apply {
            source.entrySet().forEach { (key, value) -> (values as HashMap<String, Any?>)[key] = read(key, value) }
        }

        fun read(field: String, value: JsonElement): Any? = when {
            value.isJsonNull -> null
            value is JsonArray -> value.map { read(field, it) }
            value is JsonObject -> fill(types[field]?.invoke() ?: GraphObject(), value)
            value.asJsonPrimitive.isBoolean -> value.asBoolean
            value.asJsonPrimitive.isNumber -> value.asNumber
            else -> value.asString
        }
    }
}
