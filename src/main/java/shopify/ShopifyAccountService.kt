package shopify

import app.di.StorefrontClientProvider
import com.shopify.buy3.GraphCall

/**
 * The customer-account mutations of the Shopify Storefront API: each builds its mutation with the
 * values given and returns the call, which the caller enqueues with its result handler.
 */
class ShopifyAccountService(private val clientProvider: StorefrontClientProvider) {

    /** Exchanges an email and password for a customer access token. */
    fun login(email: String, password: String): GraphCall<Any> =
        clientProvider.storefrontClient().mutateGraph(
            LOGIN,
            mapOf("input" to mapOf("email" to email, "password" to password)),
        )

    /** Sends the password-recovery email to [email]. */
    fun recoverPassword(email: String): GraphCall<Any> =
        clientProvider.storefrontClient().mutateGraph(RECOVER, mapOf("email" to email))

    /** Creates a customer; null values are left out of the input. */
    fun getRegistrationCall(
        email: String?,
        password: String?,
        firstName: String?,
        lastName: String?,
        acceptsMarketing: Boolean,
        phone: String?,
    ): GraphCall<Any> {
        val input = mapOf(
            "email" to email,
            "password" to password,
            "firstName" to firstName,
            "lastName" to lastName,
            "acceptsMarketing" to acceptsMarketing,
            "phone" to phone,
        ).filterValues { it != null }
        return clientProvider.storefrontClient().mutateGraph(REGISTER, mapOf("input" to input))
    }

    /** Exchanges a multipass token for a customer access token; [callback] gets the result. */
    fun createAccessTokenWithMultipass(multipassToken: String, callback: (Any?) -> Any?) {
        clientProvider.storefrontClient()
            .mutateGraph(MULTIPASS, mapOf("multipassToken" to multipassToken))
            .enqueue(callback)
    }

    private companion object {
        const val USER_ERRORS = "customerUserErrors { code field message }"
        const val LOGIN =
            "mutation(\$input: CustomerAccessTokenCreateInput!) { customerAccessTokenCreate(input: \$input) " +
                "{ customerAccessToken { accessToken expiresAt } $USER_ERRORS } }"
        const val RECOVER = "mutation(\$email: String!) { customerRecover(email: \$email) { $USER_ERRORS } }"
        const val REGISTER =
            "mutation(\$input: CustomerCreateInput!) { customerCreate(input: \$input) { customer { id email } $USER_ERRORS } }"
        const val MULTIPASS =
            "mutation(\$multipassToken: String!) { customerAccessTokenCreateWithMultipass(multipassToken: \$multipassToken) " +
                "{ customerAccessToken { accessToken expiresAt } $USER_ERRORS } }"
    }
}
