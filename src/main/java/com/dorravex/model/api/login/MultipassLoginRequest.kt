package com.dorravex.model.api.login

import kotlinx.serialization.Serializable

/**
 * Signs a customer in with a token from a single sign-on provider.
 */
@Serializable
data class MultipassLoginRequest(
    val token: String? = null,
    val provider: SSOTokenProvider = SSOTokenProvider.Unknown,
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val phoneNumber: String? = null,
)
