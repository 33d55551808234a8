// Stands in for the platform server's customer endpoints and for the Shopify Storefront API's
// customer mutations (customerAccessTokenCreate, customerCreate, customerRecover), which can't be
// had. The customers are those of data/customers.json (each with its password and orders) and those
// signed up, kept in memory for the life of the server.
package platformserver

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class CustomerRoutes(private val file: (String) -> JsonElement?) {
    private val json = Json
    private val tokens = ConcurrentHashMap<String, String>()

    /** The customers by lower-case e-mail, with their passwords and orders, read once from customers.json. */
    private val customers: MutableMap<String, JsonObject> by lazy {
        ConcurrentHashMap<String, JsonObject>().apply {
            file("customers.json")?.jsonArray?.forEach { put(it.jsonObject.text("email").lowercase(), it.jsonObject) }
        }
    }

    private fun JsonObject.text(key: String): String = (this[key] as? JsonPrimitive)?.contentOrNull.orEmpty()

    /** A customer as the app reads it: without the password and orders the server keeps beside it. */
    fun public(customer: JsonObject): JsonObject = JsonObject(customer - setOf("password", "orders"))

    /** Keeps [customer] (the app's copy, after a change) under its e-mail, with what the server keeps beside it. */
    fun keep(customer: JsonObject) {
        val key = customer.text("email").lowercase().ifEmpty { return }
        val kept = customers[key].orEmpty().filterKeys { it == "password" || it == "orders" }
        customers[key] = JsonObject(customer + kept)
    }

    /** GET customer: by the access token a login handed out, else by e-mail. */
    fun find(email: String?, accessToken: String?): JsonObject? {
        val key = accessToken?.let { tokens[it] } ?: email?.lowercase() ?: return null
        return customers[key]?.let(::public)
    }

    /** POST customer/login (a form's email and password): the customer, or null when they don't match. */
    fun login(form: String): JsonObject? {
        val fields = parseForm(form)
        return check(fields["email"].orEmpty(), fields["password"].orEmpty())?.let(::public)
    }

    /** A new access token for the customer with [email] (a customer-account session's). */
    fun grant(email: String): String = UUID.randomUUID().toString().also { tokens[it] = email.lowercase() }

    /** The access token no longer finds its customer. */
    fun revoke(accessToken: String) {
        tokens.remove(accessToken)
    }

    private fun check(email: String, password: String): JsonObject? =
        customers[email.lowercase()]?.takeIf { password.isNotEmpty() && it.text("password") == password }

    /** POST /save-new-customer: adds the customer of the request unless the e-mail is taken. */
    fun saveNew(body: String): JsonElement? {
        val request = json.parseToJsonElement(body).jsonObject
        val email = request.text("email")
        if (email.isEmpty() || customers.containsKey(email.lowercase())) return null
        customers[email.lowercase()] = newCustomer(email, request.text("password"), request.text("firstName"), request.text("lastName"))
        return buildJsonObject { put("success", true) }
    }

    private fun newCustomer(email: String, password: String, firstName: String, lastName: String) = buildJsonObject {
        put("id", "customer-${UUID.randomUUID()}")
        put("email", email)
        put("firstName", firstName)
        put("lastName", lastName)
        put("password", password)
        put("addresses", JsonArray(emptyList()))
    }

    /** PUT customer ({"metadata": {...}}): the logged-in customer with that metadata over its own. */
    fun withMetadata(customer: JsonElement?, body: String): JsonObject? {
        val current = customer as? JsonObject ?: return null
        val metadata = json.parseToJsonElement(body).jsonObject["metadata"] as? JsonObject ?: return null
        return JsonObject(current + ("metadata" to JsonObject((current["metadata"] as? JsonObject).orEmpty() + metadata)))
    }

    /** The customer the latest sign-up (Storefront customerCreate) added, whose details POST /save-new-customer then gives. */
    var signedUp: JsonObject? = null

    /** POST /save-new-customer (names, phone number): the signed-up customer with those details. */
    fun withDetails(customer: JsonElement?, body: String): JsonObject? {
        val current = customer as? JsonObject ?: return null
        val request = json.parseToJsonElement(body).jsonObject
        return JsonObject(current + listOf("firstName", "lastName", "phoneNumber").filter { request.text(it).isNotEmpty() }.associateWith { request[it]!! })
    }

    /** POST shopify/save-basic-cutomer-details: the logged-in customer with the names, phone and e-mail given (a "" one stays). */
    fun withBasicDetails(customer: JsonElement?, body: String): JsonObject? {
        val current = customer as? JsonObject ?: return null
        val request = json.parseToJsonElement(body).jsonObject
        val changed = JsonObject(current + listOf("firstName", "lastName", "phoneNumber", "email").filter { request.text(it).isNotEmpty() }.associateWith { request[it]!! })
        if (changed.text("email").lowercase() != current.text("email").lowercase()) customers.remove(current.text("email").lowercase())?.let { customers[changed.text("email").lowercase()] = JsonObject(it + changed) }
        return changed
    }

    /** The logged-in customer's orders (by e-mail or access token), a page at the cursor (an offset). */
    fun orders(query: Map<String, String>, accessToken: String?): JsonElement? {
        val key = accessToken?.let { tokens[it] } ?: query["email"]?.lowercase() ?: return null
        val all = (customers[key]?.get("orders") as? JsonArray)?.map { it.jsonObject } ?: return null
        val from = query["cursor"]?.toIntOrNull() ?: 0
        val page = all.drop(from).take(PAGE).map(::placed)
        return buildJsonObject {
            put("success", true)
            put("orders", JsonArray(page))
            put("cursor", (from + page.size).takeIf { it < all.size }?.let { JsonPrimitive(it.toString()) } ?: JsonNull)
        }
    }

    /**
     * An order as the app reads it: one given as placedMinutesAgo (an order placed moments ago, as
     * the cancellation window needs) gets its createdDate from the clock.
     */
    private fun placed(order: JsonObject): JsonObject {
        val minutes = (order["placedMinutesAgo"] as? JsonPrimitive)?.contentOrNull?.toLongOrNull() ?: return order
        val date = java.time.Instant.now().minusSeconds(minutes * 60).truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        return JsonObject(order - "placedMinutesAgo" + ("createdDate" to JsonPrimitive(date.toString())))
    }

    /** POST shopify/orders/cancel: the customer's order of that id becomes cancelled while it is still processing. */
    fun cancelOrder(orderId: String?): JsonElement? {
        val (key, customer) = customers.entries.firstOrNull { (_, c) ->
            (c["orders"] as? JsonArray).orEmpty().any { it.jsonObject.text("id") == orderId }
        }?.toPair() ?: return null
        val status = (customer["orders"] as JsonArray).first { it.jsonObject.text("id") == orderId }.jsonObject.text("status")
        if (status != "processing") return buildJsonObject { put("success", false); put("error", "An order that is $status can't be cancelled") }
        val orders = (customer["orders"] as JsonArray).map {
            if (it.jsonObject.text("id") == orderId) JsonObject(it.jsonObject + ("status" to JsonPrimitive("cancelled"))) else it
        }
        customers[key] = JsonObject(customer + ("orders" to JsonArray(orders)))
        return buildJsonObject { put("success", true) }
    }

    /** GET /shopify/products-from-orders: the product ids the customer's orders hold (the products are then kept to those with the filterTag). */
    fun productIdsFromOrders(email: String?): List<String> =
        (customers[email.orEmpty().lowercase()]?.get("orders") as? JsonArray).orEmpty()
            .flatMap { (it.jsonObject["lineItems"] as? JsonArray).orEmpty() }
            .map { it.jsonObject.text("productId") }.distinct()

    /** DELETE /shopify/delete-customer: the customer of that id goes. */
    fun delete(customerId: String?): JsonElement? =
        customers.entries.firstOrNull { it.value.text("id") == customerId }?.let { customers.remove(it.key) }?.let { buildJsonObject { put("success", true) } }

    /**
     * The Storefront API's customer mutations, told apart by the field the document asks for; the
     * answer is a GraphQL response ({"data": ...}) with the customerUserErrors the API gives.
     */
    fun storefront(body: String): JsonElement {
        val request = json.parseToJsonElement(body).jsonObject
        val document = request.text("query")
        val variables = request["variables"] as? JsonObject ?: JsonObject(emptyMap())
        val input = variables["input"] as? JsonObject ?: JsonObject(emptyMap())
        val data = when {
            "customerAccessTokenCreate(" in document -> {
                val customer = check(input.text("email"), input.text("password"))
                val token = customer?.let { UUID.randomUUID().toString().also { t -> tokens[t] = it.text("email").lowercase() } }
                buildJsonObject {
                    put("customerAccessTokenCreate", buildJsonObject {
                        put("customerAccessToken", token?.let { buildJsonObject { put("accessToken", it); put("expiresAt", "2099-01-01T00:00:00Z") } } ?: JsonNull)
                        put("customerUserErrors", errors(if (customer == null) "Unidentified customer" else null, "UNIDENTIFIED_CUSTOMER"))
                    })
                }
            }
            "customerCreate(" in document -> {
                val email = input.text("email")
                val taken = customers.containsKey(email.lowercase())
                val error = when {
                    email.isEmpty() -> "Email can't be blank"
                    taken -> "Email has already been taken"
                    input.text("password").length < 5 -> "Password is too short (minimum is 5 characters)"
                    else -> null
                }
                val created = if (error == null) newCustomer(email, input.text("password"), input.text("firstName"), input.text("lastName")).also { customers[email.lowercase()] = it; signedUp = public(it) } else null
                buildJsonObject {
                    put("customerCreate", buildJsonObject {
                        put("customer", created?.let { buildJsonObject { put("id", it.text("id")); put("email", email) } } ?: JsonNull)
                        put("customerUserErrors", errors(error, if (taken) "TAKEN" else "INVALID"))
                    })
                }
            }
            "customerRecover(" in document -> buildJsonObject {
                put("customerRecover", buildJsonObject { put("customerUserErrors", errors(null, "")) })
            }
            else -> return buildJsonObject {
                put("errors", buildJsonArray { add(buildJsonObject { put("message", "not served here") }) })
            }
        }
        return buildJsonObject { put("data", data) }
    }

    private fun errors(message: String?, code: String): JsonArray =
        JsonArray(listOfNotNull(message?.let { buildJsonObject { put("code", code); put("field", buildJsonArray { add(JsonPrimitive("input")) }); put("message", it) } }))

    private fun parseForm(form: String): Map<String, String> =
        form.split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    private companion object {
        const val PAGE = 10
    }
}
