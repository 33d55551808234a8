/*
 * Builds, without sending, an Auth0 password-realm token request. The init block wires one
 * RequestFactory to the Auth0 networking client and gives it an AuthErrorParser over a Gson map
 * adapter as its error adapter. It also sets client info from the user agent. login collects the
 * grant parameters in an AuthErrorParser used as a map, then puts client_id first in a second map
 * and copies the non-null grant parameters after it. The result goes on a POST to the domain's
 * oauth/token path, whose body parses as Credentials. The caller receives an ErrorState2 holding
 * that request, the client id and the domain.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package auth2

import requests.ErrorState2
import com.auth0.android.request.internal.GsonAdapter as c_2
import com.auth0.android.request.internal.GsonProvider
import com.auth0.android.request.internal.OidcUtils
import com.auth0.android.request.internal.RequestFactory
import com.auth0.android.result.Credentials
import com.google.gson.Gson
import com.auth0.android.Auth0 as ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl

internal class PasswordRealmLogin(val auth0: ApiClient) {

    val factory: RequestFactory<AuthError>
    val gson: Gson

    init {
        val resolver = auth0.networkingClient
        gson = GsonProvider.gson
        val serializer = c_2.forMap(gson)
        val errorAdapter = AuthErrorParser(serializer)
        factory = RequestFactory(resolver, errorAdapter)
        factory.setAuth0ClientInfo(auth0.auth0UserAgent.value)
    }

    fun login(usernameOrEmail: String, password: String): ErrorState2 {
        val parameters = AuthErrorParser(LinkedHashMap())
        parameters.putParam("scope", OidcUtils.includeRequiredScope("openid profile email"))
        parameters.putParam("username", usernameOrEmail)
        parameters.putParam("password", password)
        parameters.putParam("grant_type", "http://auth0.com/oauth/grant-type/password-realm")
        parameters.putParam("realm", "Username-Password-Authentication")
        val otherParameters = (parameters.backing as LinkedHashMap<String, String?>).toMap()

        // addPathSegment appends "oauth" and then "token" to the domain URL's path, encoding each
        // segment.
        val url = auth0.getDomainUrl().toHttpUrl().newBuilder().apply {
            addPathSegment("oauth")
            addPathSegment("token")
        }.build()

        val requestParameters = AuthErrorParser(LinkedHashMap())
        requestParameters.putParam("client_id", auth0.clientId)
        val filteredParams = otherParameters.filterValues { it != null }
        val satisfiesThreshold = filteredParams.size
        val bindingContexts = ArrayList<String?>(satisfiesThreshold)
        // Insertion order puts client_id first and the grant parameters after it in their put
        // order; each put returns any earlier value for its key.
        for ((first, second) in filteredParams) {
            bindingContexts += (requestParameters.backing as LinkedHashMap<String, String>).put(first, second!!)
        }
        val newRequest = (requestParameters.backing as LinkedHashMap<String, String>).toMap()

        val a0Request = factory.post(url.toString(), c_2(Credentials::class.java, gson))
        val domain = auth0.getDomainUrl()
        val authenticationRequest = ErrorState2()
        authenticationRequest.request = a0Request
        authenticationRequest.clientId = auth0.clientId
        authenticationRequest.baseURL = domain
        a0Request.addParameters(newRequest)
        return authenticationRequest
    }
}
