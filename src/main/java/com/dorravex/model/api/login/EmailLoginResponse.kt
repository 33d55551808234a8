package com.dorravex.model.api.login

import kotlinx.serialization.Serializable

/**
 * The customer-account login endpoints' reply; data holds the tokens.
 */
@Serializable
data class EmailLoginResponse(
    val success: Boolean? = null,
    val data: EmailLoginData? = null,
)
