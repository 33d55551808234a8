package auth2

import requests.ErrorState2
import app.common.ScopeHolder
import com.auth0.android.request.internal.`GsonAdapter$Companion$forMap$1`
import com.auth0.android.request.internal.c_2
import com.auth0.android.request.internal.e_2
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import net.client.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import app.sdk.core.SdkHelper

/**
 * Builds Auth0 password-realm token requests against the client's domain. The "Auth0-Client"
 * header is added once per instance, right after the factory is created.
 */
internal class PasswordRealmLogin(val auth0: ApiClient) {

    val factory: ScopeHolder
    val gson: Gson

    init {
        val resolver = auth0.cache
        gson = e_2.a
        val serializer = c_2(gson, `GsonAdapter$Companion$forMap$1`())
        val errorAdapter = AuthErrorParser(serializer)
        factory = ScopeHolder(resolver, errorAdapter)
        (factory.third as LinkedHashMap<String, String>)["Auth0-Client"] = auth0.requestQueue.clientInfo
    }

    fun login(usernameOrEmail: String, password: String): ErrorState2 {
        val parameters = SdkHelper.createParameters()
        parameters.putParam("scope", io.sentry.config.a_2.v("openid profile email"))
        parameters.putParam("username", usernameOrEmail)
        parameters.putParam("password", password)
        parameters.putParam("grant_type", "http://auth0.com/oauth/grant-type/password-realm")
        parameters.putParam("realm", "Username-Password-Authentication")
        val otherParameters = (parameters.backing as LinkedHashMap<String, String?>).toMap()

        // The endpoint is the client's domain with the path segments "oauth" and "token" appended.
        val url = auth0.url.toString().toHttpUrl().newBuilder().apply {
            addPathSegment("oauth")
            addPathSegment("token")
        }.build()

        val requestParameters = SdkHelper.createParameters()
        requestParameters.putParam("client_id", auth0.key)
        // Null values are dropped first so the `!!` below cannot fail. "client_id" goes in first,
        // so a login parameter with the same key would overwrite it.
        val filteredParams = otherParameters.filterValues { it != null }
        val satisfiesThreshold = filteredParams.size
        val bindingContexts = ArrayList<String?>(satisfiesThreshold)
        for ((first, second) in filteredParams) {
            bindingContexts += (requestParameters.backing as LinkedHashMap<String, String>).put(first, second!!)
        }
        val newRequest = (requestParameters.backing as LinkedHashMap<String, String>).toMap()

        // Success bodies are parsed as Credentials. Error bodies go through the AuthErrorParser
        // built in init.
        val a0Request = factory.createRequest(url.toString(), c_2(Credentials::class.java, gson))
        val domain = auth0.url.toString()
        val authenticationRequest = ErrorState2()
        authenticationRequest.request = a0Request
        authenticationRequest.clientId = auth0.key
        authenticationRequest.baseURL = domain
        a0Request.addParameters(newRequest)
        return authenticationRequest
    }
}
