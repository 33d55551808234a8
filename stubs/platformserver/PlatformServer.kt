// Stands in for the app's platform server (the backend that serves the store config, pages and the
// product catalogue), which can't be had. It serves only the endpoints the app calls, from the JSON
// files of a data folder, on 127.0.0.1; the app's base_url setting points at it.
package platformserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * The data folder holds: info.json (GET info: the config with its theme and tab bar),
 * prestart.json, session.json, lock.json (the lock headers every answer carries),
 * shipping-destinations.json, store-locations.json, products.json (the catalogue), categories.json
 * (category id to title and product ids), bundles.json (product id to its bundle), blog-posts.json (each post with its blogId, tags and
 * publishedAt), pages/<pageId>.json and stores/<storekey>.json (a store's own config keys). Baskets and the customer that the
 * app saves, with the addresses it adds, changes and deletes, are kept in memory for the life of the
 * server.
 * Its usercentrics/ folder holds what the consent SDK's CDN stand-in serves (usercentricsCdn).
 */
class PlatformServer(private val dataDir: File, port: Int = 0) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val json = Json { prettyPrint = false }
    private val carts = ConcurrentHashMap<String, JsonElement>()

    private val customerRoutes = CustomerRoutes(::file)

    private val customerAccount = CustomerAccountRoutes(customerRoutes) { baseUrl }

    /** The logged-in customer; each change is kept with the customers (CustomerRoutes). */
    @Volatile
    private var customer: JsonElement? = null
        set(value) { field = value; (value as? JsonObject)?.let(customerRoutes::keep) }

    private val services = ServiceRoutes(dataDir)

    /** Requests served, as "METHOD /path?query" (and a short body, such as a form or a customer's details), oldest first. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = server.address.port

    val baseUrl: String get() = "http://127.0.0.1:$port/"

    init {
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): PlatformServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        val body = if (method == "POST" || method == "PUT") exchange.requestBody.readBytes().decodeToString() else ""
        requests += "$method ${exchange.requestURI}" + if (body.isNotEmpty() && body.length <= SHORT_BODY) " $body" else ""
        if (path.startsWith("/usercentrics/")) {
            val cdn = usercentricsCdn(path.removePrefix("/usercentrics/").split('/'), query)
            return if (cdn == null) send(exchange, 404, """{"error":"not found: $path"}""") else send(exchange, 200, json.encodeToString(JsonElement.serializer(), cdn))
        }
        if (path == "/shopify/customer-account/authorize") {
            val next = if (method == "POST") customerAccount.signIn(body) else null
            return if (next != null) redirect(exchange, next) else page(exchange, customerAccount.page(if (method == "POST") "No account has that e-mail." else null))
        }
        val token = exchange.requestHeaders.getFirst("X-Shopify-Customer-Account-Access-Token")
        val answer: JsonElement? = when (path) {
            "/info" -> storeInfo(file("info.json"), query["storekey"]?.let { file("stores/${safe(it)}.json") })
            "/app/prestart" -> file("prestart.json")
            "/app/startSession" -> file("session.json")
            "/app/lockStatus" -> lockStatusAnswer(file("lock.json")?.jsonObject, file("info.json")?.jsonObject, exchange.requestHeaders.getFirst(LOCK_PASSWORD_HEADER))
            "/shopify/available-shipping-destinations" -> file("shipping-destinations.json")
            "/store-locations" -> file("store-locations.json")
            "/pages/page" -> query["pageId"]?.let { file("pages/${safe(it)}.json") }
            "/subscriptions/customer-portal" -> subscriptionPortal(file("subscriptions.json"), query["customerId"])
            "/shoppable-instagram-posts" -> instagramPosts(file("instagram-posts.json"), query)
            "/shopify/category" -> query["handle"]?.let(::category)
            "/shopify/categories" -> JsonArray(query["ids"].orEmpty().split(',').mapNotNull { category(it.trim()) })
            "/shopify/products" -> productList(query)
            "/products" -> pagedProducts(query)
            "/shopify/product" -> product(query["id"], query["handle"])
            "/shopify/product-recommendations" -> productRecommendations(products(), query["productId"])
            "/judgeme/reviews" -> productReviews(file("reviews.json")?.jsonObject, query["productId"])
            "/bundle-products" -> productBundle(file("bundles.json")?.jsonObject, query["productId"])
            "/shopify/search/products" -> JsonArray(searchPage(query).first)
            "/shopify/search/v2/products" -> search(query)
            "/shopify/menu" -> shopMenu(file("menus.json"), file("categories.json"), query["handle"].orEmpty())
            "/filters" -> filterGroups(query["categoryId"]?.let { select(mapOf("categoryId" to it)) } ?: searchPage(mapOf("searchTerm" to query["query"].orEmpty())).first)
            "/shopify/search/suggestions" -> searchSuggestions(query["query"].orEmpty(), searchPage(mapOf("searchTerm" to query["query"].orEmpty())).first, file("categories.json"))
            "/shopify/relevant-tags" -> relevantTags(select(mapOf("categoryId" to query["categoryId"].orEmpty())))
            "/blogs" -> JsonArray(blogEntries().map { it.text("blogId") }.distinct().map { id -> buildJsonObject { put("categoryId", id); put("title", id) } })
            "/blogs/posts" -> blogPosts(query)
            "/blogs/post" -> blogEntries().firstOrNull { it.text("blogId") == query["blogId"] && it.text("id") == query["postId"] }?.let(::blogPost)
            "/shopify/cart" -> if (method == "POST") saveCart(body) else null
            "/shopify/checkout" -> if (method == "POST") CheckoutRoutes.create(body, products(), file("info.json")) else CheckoutRoutes.find(query["id"])
            "/customer" -> when (method) {
                "PUT" -> customerRoutes.withMetadata(customer, body)?.also { customer = it }
                else -> customerRoutes.find(query["email"], token)?.also { customer = it } ?: customer
            }
            "/customer/login" -> customerRoutes.login(body)?.also { customer = it }
            "/save-new-customer" -> customerRoutes.withDetails(customer ?: customerRoutes.signedUp, body)?.also { customer = it; customerRoutes.keep(it) }
            "/storefront/graphql" -> customerRoutes.storefront(body)
            "/shopify/customer-account/init" -> customerAccount.init()
            "/shopify/customer-account/login" -> customerAccount.login(query["code"])
            "/shopify/customer-account/refresh" -> customerAccount.refresh(exchange.requestHeaders.getFirst("X-Shopify-Customer-Account-Refresh-Token"))
            "/shopify/customer-account/logout" -> customerAccount.logout(exchange.requestHeaders.getFirst("X-Shopify-Customer-Account-Id-Token")).also { customer = null }
            "/app/notifications/password-reset" -> JsonObject(emptyMap())
            "/shopify/save-basic-cutomer-details" -> customerRoutes.withBasicDetails(customer, body)?.also { customer = it }
            "/shopify/delete-customer" -> customerRoutes.delete(query["customerId"])?.also { customer = null }
            "/vennOrders/v2/orders" -> customerRoutes.orders(query, token)
            "/shopify/orders/cancel" -> customerRoutes.cancelOrder(query["orderId"])
            "/shopify/products-from-orders" -> JsonArray(select(mapOf("ids" to customerRoutes.productIdsFromOrders(query["email"]).joinToString(",")))
                .filter { product -> query["filterTag"].let { tag -> tag == null || tag in product.text("tags").split(',').map(String::trim) } })
            "/shopify/customer/address" -> if (method == "POST") saveAddress(null, body, query) else null
            "/shopify/save-addresses" -> if (method == "POST") replaceAddress(body) else null
            "/wishlist/sync" -> if (method == "POST") WishlistRoutes.sync(customer, body) else null
            "/loyalty/summary" -> services.loyaltySummary()
            "/loyalty/generateWalletPass/android" -> services.walletPass()
            "/shopify/appointments" -> services.appointments()
            "/shopify/appointment" -> if (method == "POST") services.book(body) else null
            "/tracking/calendar" -> if (method == "POST") services.saveDailyLog(query["customerId"], body) else services.dailyLogs(query["customerId"])
            else -> addressById(method, path, body, query)
        }
        lockHeaders(exchange)
        if (answer == null) {
            send(exchange, 404, """{"error":"not found: $path"}""")
        } else {
            send(exchange, 200, json.encodeToString(JsonElement.serializer(), answer))
        }
    }

    private fun lockHeaders(exchange: HttpExchange) {
        val lock = file("lock.json")?.jsonObject ?: return
        val headers = exchange.responseHeaders
        lockStatus(lock, file("info.json")?.jsonObject, exchange.requestHeaders.getFirst(LOCK_PASSWORD_HEADER))?.let { headers.add("X-Venn-Apps-Lock-Status", it) }
        lock["start"]?.jsonPrimitive?.contentOrNull?.let { headers.add("X-Venn-Apps-Lock-Start", it) }
        lock["end"]?.jsonPrimitive?.contentOrNull?.let { headers.add("X-Venn-Apps-Lock-End", it) }
        headers.add("X-Venn-Apps-Cache-Timestamp", (System.currentTimeMillis() / 1000).toString())
    }

    private fun products(): List<JsonObject> = file("products.json")?.jsonArray?.map { it.jsonObject }.orEmpty()

    private fun JsonObject.text(key: String): String = this[key]?.let { if (it is JsonPrimitive) it.contentOrNull else null }.orEmpty()

    private fun JsonObject.handle(): String = text("productUrl").replace("/products/", "")

    private fun JsonObject.variationIds(): List<String> =
        (this["variations"] as? JsonArray)?.mapNotNull { (it as? JsonObject)?.text("variationId") }.orEmpty()

    private fun categoryProductIds(categoryId: String): List<String> =
        file("categories.json")?.jsonObject?.get(categoryId)?.jsonObject?.get("productIds")?.jsonArray
            ?.map { it.jsonPrimitive.content }.orEmpty()

    /** Products picked by ids, handles, variation ids or category, in that order of precedence. */
    private fun select(query: Map<String, String>): List<JsonObject> {
        val all = products()
        fun list(key: String) = query[key]?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }
        list("ids")?.let { ids -> return ids.mapNotNull { id -> all.firstOrNull { it.text("id") == id } } }
        list("handles")?.let { handles -> return handles.mapNotNull { h -> all.firstOrNull { it.handle() == h } } }
        list("variationIds")?.let { ids -> return all.filter { p -> p.variationIds().any { it in ids } } }
        query["categoryId"]?.let { category ->
            val ids = categoryProductIds(category)
            return ids.mapNotNull { id -> all.firstOrNull { it.text("id") == id } }
        }
        return all
    }

    /** One page of [items]: by 1-based page number, or from the offset a cursor names. */
    private fun page(items: List<JsonObject>, query: Map<String, String>): Pair<List<JsonObject>, String?> {
        val limit = query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: items.size.coerceAtLeast(1)
        val from = query["cursor"]?.toIntOrNull() ?: ((query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1) - 1) * limit
        val slice = items.drop(from).take(limit)
        val next = (from + slice.size).takeIf { it < items.size }?.toString()
        return slice to next
    }

    /** A category of categories.json by its key (its id and handle), named by its title. */
    private fun category(key: String): JsonObject? =
        file("categories.json")?.jsonObject?.get(key)?.jsonObject?.let { category ->
            buildJsonObject { put("id", key); put("name", category.text("title")); put("handle", key) }
        }

    private fun productList(query: Map<String, String>): JsonElement = JsonArray(page(select(query), query).first)

    private fun pagedProducts(query: Map<String, String>): JsonElement {
        val (slice, next) = page(narrowed(select(query), query), query)
        val category = query["categoryId"]?.let { file("categories.json")?.jsonObject?.get(it)?.jsonObject }
        return buildJsonObject {
            put("products", JsonArray(slice))
            put("nextCursor", next?.let { JsonPrimitive(it) } ?: JsonNull)
            if (category != null) {
                put("category", buildJsonObject {
                    put("id", query["categoryId"])
                    put("title", category.text("title"))
                })
            }
        }
    }

    private fun product(id: String?, handle: String?): JsonElement? =
        products().firstOrNull { (id != null && it.text("id") == id) || (handle != null && it.handle() == handle) }

    /** Products whose name, vendor, tags or description contain every word of the search term. */
    private fun searchPage(query: Map<String, String>): Triple<List<JsonObject>, String?, Int> {
        val words = query["searchTerm"].orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        val found = products().filter { p ->
            val text = listOf("name", "vendor", "tags", "description").joinToString(" ") { p.text(it) }.lowercase()
            words.all { it in text }
        }.let { narrowed(it, query) }
        val (slice, next) = page(found, query)
        return Triple(slice, next, found.size)
    }

    /** The cursor search: one page, the next page's cursor and the number of products found. */
    private fun search(query: Map<String, String>): JsonElement {
        val (slice, next, total) = searchPage(query)
        return buildJsonObject {
            put("products", JsonArray(slice))
            put("nextCursor", next?.let { JsonPrimitive(it) } ?: JsonNull)
            put("searchTotalProducts", total.toString())
            put("totalProducts", total.toString())
        }
    }

    private fun blogEntries(): List<JsonObject> = file("blog-posts.json")?.jsonArray?.map { it.jsonObject }.orEmpty()

    /**
     * A post as the app reads it, without the blog id, tags and date it is picked and sorted by, with
     * its path on the store and its page (the title over the body) that the post screen shows.
     */
    private fun blogPost(entry: JsonObject): JsonObject = JsonObject(entry - setOf("blogId", "tags", "publishedAt") + mapOf(
        "url" to JsonPrimitive("/blogs/${entry.text("blogId")}/${entry.text("id")}"),
        "pageHtml" to JsonPrimitive("<h1>${entry.text("title")}</h1><p>${entry.text("body")}</p>"),
    ))

    /** A page of posts of one blog (or all) with one tag (or any), by date: newest first unless sortOrder is asc. */
    private fun blogPosts(query: Map<String, String>): JsonElement {
        val found = blogEntries()
            .filter { e -> query["blogId"].let { it == null || e.text("blogId") == it } }
            .filter { e -> query["tag"].let { it == null || (e["tags"] as? JsonArray).orEmpty().any { t -> t.jsonPrimitive.contentOrNull == it } } }
            .sortedBy { it.text("publishedAt") }
            .let { if (query["sortOrder"] == "asc") it else it.reversed() }
        val (slice, next) = page(found, query)
        return buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("blogPosts", JsonArray(slice.map(::blogPost)))
                put("nextCursor", next?.let { JsonPrimitive(it) } ?: JsonNull)
            })
        }
    }

    /** Keeps the basket the app sends and answers it back with the id it is kept under. */
    private fun saveCart(body: String): JsonElement {
        val id = "cart-${carts.size + 1}"
        val cart = json.parseToJsonElement(body)
        carts[id] = cart
        return buildJsonObject {
            put("id", id)
            put("cart", cart)
        }
    }

    /** The customer's addresses in the stored customer (an empty customer until the app saves one). */
    private fun addresses(): List<JsonObject> =
        ((customer as? JsonObject)?.get("addresses") as? JsonArray)?.map { it.jsonObject }.orEmpty()

    /** Stores the customer with [list] as its addresses; [defaultId] marks the default one. */
    private fun storeAddresses(list: List<JsonObject>, defaultId: String?): JsonObject {
        val marked = list.map { address ->
            if (defaultId == null) address
            else JsonObject(address + ("isDefault" to JsonPrimitive(address.text("id") == defaultId)))
        }
        val base = (customer as? JsonObject) ?: buildJsonObject { put("id", "customer-1") }
        return JsonObject(base + ("addresses" to JsonArray(marked))).also { customer = it }
    }

    /** An address of the app's form (address1, firstname...) as the customer holds it (addressLine1, firstName...). */
    private fun customerAddress(id: String, form: JsonObject): JsonObject = buildJsonObject {
        put("id", id)
        put("firstName", form.text("firstname"))
        put("lastName", form.text("lastname"))
        put("addressLine1", form.text("address1"))
        put("addressLine2", form.text("address2"))
        put("city", form.text("city"))
        put("province", form.text("province"))
        put("zip", form.text("zip"))
        put("country", form.text("country"))
    }

    /** Creates ([id] null) or replaces an address from the body's "address"; setAsDefault makes it the default. */
    private fun saveAddress(id: String?, body: String, query: Map<String, String>): JsonElement? {
        val form = json.parseToJsonElement(body).jsonObject["address"] as? JsonObject ?: return null
        val current = addresses()
        if (id != null && current.none { it.text("id") == id }) return null
        val newId = id ?: "address-${(current.mapNotNull { it.text("id").removePrefix("address-").toIntOrNull() }.maxOrNull() ?: 0) + 1}"
        // An edited address stays the default it was.
        val address = JsonObject(customerAddress(newId, form) + current.firstOrNull { it.text("id") == id }?.get("isDefault")?.let { mapOf("isDefault" to it) }.orEmpty())
        val list = if (id == null) current + address else current.map { if (it.text("id") == id) address else it }
        val saved = storeAddresses(list, newId.takeIf { query["setAsDefault"] == "true" })
        return answer(buildJsonObject {
            put("address", JsonObject(form + ("id" to JsonPrimitive(newId))))
            put("customer", saved)
        })
    }

    /** PUT or DELETE /shopify/customer/address/{id}, POST /shopify/customer/address/setDefault/{id}. */
    private fun addressById(method: String, path: String, body: String, query: Map<String, String>): JsonElement? {
        val setDefault = "/shopify/customer/address/setDefault/"
        val byId = "/shopify/customer/address/"
        return when {
            method == "POST" && path.startsWith(setDefault) -> {
                val id = path.removePrefix(setDefault)
                if (addresses().none { it.text("id") == id }) return null
                answer(buildJsonObject { put("addressId", id); put("customer", storeAddresses(addresses(), id)) })
            }
            method == "PUT" && path.startsWith(byId) -> saveAddress(path.removePrefix(byId), body, query)
            method == "DELETE" && path.startsWith(byId) -> {
                val id = path.removePrefix(byId)
                if (addresses().none { it.text("id") == id }) return null
                answer(buildJsonObject { put("addressId", id); put("customer", storeAddresses(addresses().filter { it.text("id") != id }, null)) })
            }
            else -> null
        }
    }

    /** POST /shopify/save-addresses: the address with oldAddress's id takes newAddress's values. */
    private fun replaceAddress(body: String): JsonElement? {
        val request = json.parseToJsonElement(body).jsonObject
        val old = request["oldAddress"] as? JsonObject ?: return null
        val new = request["newAddress"] as? JsonObject ?: return null
        val id = old.text("id")
        if (addresses().none { it.text("id") == id }) return null
        storeAddresses(addresses().map { if (it.text("id") == id) JsonObject(new + ("id" to JsonPrimitive(id))) else it }, null)
        return JsonObject(emptyMap())
    }

    private fun answer(data: JsonObject): JsonObject = buildJsonObject {
        put("success", true)
        put("data", data)
    }

    private fun file(name: String): JsonElement? {
        val file = File(dataDir, name)
        return if (file.isFile) overlaid(name, json.parseToJsonElement(file.readText())) else null
    }

    /**
     * The Usercentrics consent SDK's CDN stand-in, under /usercentrics/ (the SDK's usercentrics_cdn
     * setting points there), from data/usercentrics: the settings of an id in a language (at their
     * version, or "latest"), the service templates asked for as id@version, and the legal basis
     * translations of a language.
     */
    private fun usercentricsCdn(parts: List<String>, query: Map<String, String>): JsonElement? = when {
        parts.size == 4 && parts[0] == "settings" ->
            file("usercentrics/settings/${safe(parts[1])}/${safe(parts[3].removeSuffix(".json"))}.json")?.jsonObject
                ?.takeIf { parts[2] == "latest" || it.text("version") == parts[2] }
        parts.size == 2 && parts[0] == "aggregate" -> {
            val templates = file("usercentrics/templates/${safe(parts[1])}.json")?.jsonArray?.map { it.jsonObject }.orEmpty()
            val asked = query["templates"].orEmpty().split(',').filter { it.isNotBlank() }
            buildJsonObject {
                put("templates", JsonArray(asked.mapNotNull { key -> templates.firstOrNull { "${it.text("templateId")}@${it.text("version")}" == key } }))
            }
        }
        parts.size == 2 && parts[0] == "translations" ->
            file("usercentrics/translations/${safe(parts[1].removePrefix("translations-").removeSuffix(".json"))}.json")
        else -> null
    }

    /**
     * A data file as the overlay folder (the platform.overlay system property, e.g.
     * stubs/platformserver/data-consent) changes it: the overlay's file of the same name sets its
     * top-level keys over the data folder's.
     */
    private fun overlaid(name: String, data: JsonElement): JsonElement {
        val overlay = System.getProperty("platform.overlay")?.let { File(it, name) }?.takeIf { it.isFile } ?: return data
        return JsonObject(data.jsonObject + json.parseToJsonElement(overlay.readText()).jsonObject)
    }

    private fun safe(name: String) = name.replace(Regex("[^A-Za-z0-9_-]"), "_")

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val parts = it.split('=', limit = 2)
            URLDecoder.decode(parts[0], "UTF-8") to URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }

    /** A web page (the sign-in page), as HTML. */
    private fun page(exchange: HttpExchange, html: String) {
        val bytes = html.toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Sends the browser on to [location]. */
    private fun redirect(exchange: HttpExchange, location: String) {
        exchange.responseHeaders.add("Location", location)
        exchange.sendResponseHeaders(302, -1)
    }

    private fun send(exchange: HttpExchange, code: Int, text: String) {
        val bytes = text.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The port the app's base_url setting names. */
        const val DEFAULT_PORT = 8765

        /** The longest request body the request log shows. */
        private const val SHORT_BODY = 200

        /** The header that carries the store password's digest (see LockRoutes.kt). */
        const val LOCK_PASSWORD_HEADER = "X-Venn-Apps-Lock-Screen-Password"

        /** The data folder: the platform.data system property, else stubs/platformserver/data. */
        fun defaultDataDir(): File {
            System.getProperty("platform.data")?.let { return File(it) }
            return listOf("stubs/platformserver/data", "../stubs/platformserver/data").map(::File).first { it.isDirectory }
        }

        /** Starts the server on [DEFAULT_PORT] (or the port given) until the process ends. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = PlatformServer(defaultDataDir(), args.firstOrNull()?.toInt() ?: DEFAULT_PORT).start()
            println("platform server on ${server.baseUrl}")
        }
    }
}
