/*
 * Describes a single sign-on token, its issuing provider and optional profile details, mapped to
 * the listed JSON keys through kotlinx.serialization.
 */
package com.dorravex.model.api.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultipassTokenDescription(
    @SerialName("token")
    val token: String? = null,
    @SerialName("provider")
    val provider: SSOTokenProvider = SSOTokenProvider.Unknown,
    @SerialName("firstName")
    val firstName: String? = null,
    @SerialName("lastName")
    val lastName: String? = null,
    @SerialName("phoneNumber")
    val phoneNumber: String? = null,
    @SerialName("email")
    val email: String? = null
)
