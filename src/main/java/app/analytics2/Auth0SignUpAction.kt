package app.analytics2

import app.authentication.AuthenticationApi
import app.sdk.core.SdkHelper
import app.result.AuthEventSuccess
import app.signup.ApiClient
import com.auth0.android.request.internal.GsonAdapter
import com.auth0.android.result.Credentials
import com.auth0.android.result.DatabaseUser
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import okhttp3.HttpUrl.Companion.toHttpUrl

class Auth0SignUpAction(private val email: String, private val password: String, private val firstName: String, private val lastName: String, private val extras: List<String>) {

    suspend fun execute(): AuthEventSuccess<MultipassTokenDescription> {
        val userMet = mapOf(
            "first_name" to firstName,
            "last_name" to lastName
        )

        val authApi = AuthenticationApi(MultipassAuth.auth0)
        val account = authApi.auth0Client
        val url = account.domainUrl.toString().toHttpUrl().newBuilder()
            .addPathSegment("dbconnections")
            .addPathSegment("signup")
            .build()
        val parameters = SdkHelper.newParameterBuilder()
        // Username is sent as null; the account is keyed by email.
        parameters.set("username", null)
        parameters.set("email", email)
        parameters.set("password", password)
        parameters.set("connection", "Username-Password-Authentication")
        parameters.set("client_id", account.clientId)
        val request = authApi.requestFactory.post(url.toString(), GsonAdapter(DatabaseUser::class.java, authApi.gson))
        request.addParameters(parameters.parameters.toMap())
        // Sent separately because it is a map, not a flat string parameter.
        request.addParameter("user_metadata", userMet)
        // Built with the same email and password so login can follow the created account.
        val tmp = authApi.authenticate(email, password)
        // creates the user first, then logs in with the same credentials
        val signUp = ApiClient(request, tmp)
        tmp.setWarnUsingUnsecureRequest(true)
        val result = signUp.await()

        // Assumes the combined request yields Credentials; otherwise ClassCastException reaches
        // signUp's catch.
        val creds = result as Credentials

        val description =
            MultipassTokenDescription(
                token = creds.a(),
                provider = SSOTokenProvider.AUTH0,
                firstName = extras.getOrNull(2),
                lastName = extras.getOrNull(3),
                email = extras.getOrNull(0)
            )

        return AuthEventSuccess(description)

    }

}
