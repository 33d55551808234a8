// Stands in for the customer-account sign-in service (its login page, which signs a customer in and
// sends the browser on to the platform server with a one-time code) and for the platform server's
// customer-account endpoints around it (init, login, refresh, logout), which can't be had. The page
// takes the e-mail of a customer of CustomerRoutes in place of the code that the service e-mails;
// each session's access token is one that GET customer answers for.
package platformserver

import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class CustomerAccountRoutes(private val customers: CustomerRoutes, private val baseUrl: () -> String) {
    /** The e-mail each one-time code signs in, until the login uses it. */
    private val codes = ConcurrentHashMap<String, String>()

    /** The access token of each session's id and refresh token. */
    private val sessions = ConcurrentHashMap<String, String>()

    /** GET /shopify/customer-account/init: the login page the e-mail login opens. */
    fun init(): JsonElement = buildJsonObject {
        put("success", true)
        put("data", buildJsonObject { put("uri", "${baseUrl()}shopify/customer-account/authorize") })
    }

    /** The login page: a form that posts the e-mail, under [error] when the last one signed nobody in. */
    fun page(error: String?): String =
        "<!DOCTYPE html><html><head><title>Sign in</title></head><body>" + (error?.let { "<p>$it</p>" } ?: "") +
            "<form method=\"post\"><label>E-mail <input type=\"email\" name=\"email\"></label><button>Continue</button></form></body></html>"

    /** The page's form posted: the address the browser goes on to (the login with a new code), null when no customer has that e-mail. */
    fun signIn(form: String): String? {
        val email = form.split('&').map { it.split('=', limit = 2) }.firstOrNull { it[0] == "email" }
            ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8").lowercase() } ?: return null
        if (customers.find(email, null) == null) return null
        val code = UUID.randomUUID().toString().also { codes[it] = email }
        return "${baseUrl()}shopify/customer-account/login?code=$code"
    }

    /** GET /shopify/customer-account/login?code=: a new session's tokens for the code's customer; a code serves once. */
    fun login(code: String?): JsonElement? {
        val email = code?.let(codes::remove) ?: return null
        val access = customers.grant(email)
        val id = UUID.randomUUID().toString().also { sessions[it] = access }
        val refresh = UUID.randomUUID().toString().also { sessions[it] = access }
        return buildJsonObject {
            put("success", true)
            put("data", buildJsonObject {
                put("accessToken", access)
                put("refreshToken", refresh)
                put("idToken", id)
                put("expiresIn", SESSION_SECONDS)
            })
        }
    }

    /** POST /shopify/customer-account/refresh: the session's customer, as it is now. */
    fun refresh(refreshToken: String?): JsonElement? =
        refreshToken?.let(sessions::get)?.let { customers.find(null, it) }?.let { buildJsonObject { put("customer", it) } }

    /** POST /shopify/customer-account/logout: the id token's session ends, and its tokens with it. */
    fun logout(idToken: String?): JsonElement {
        val access = idToken?.let(sessions::get)
        if (access != null) {
            sessions.values.removeAll { it == access }
            customers.revoke(access)
        }
        return buildJsonObject { put("success", access != null) }
    }

    private companion object {
        const val SESSION_SECONDS = 3600
    }
}
