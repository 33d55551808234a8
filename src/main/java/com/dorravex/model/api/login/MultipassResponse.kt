/*
 * Holds an email and multipass token decoded via kotlinx.serialization; missing keys default to
 * empty strings.
 */
package com.dorravex.model.api.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MultipassResponse(
    @SerialName("email")
    val email: String = "",
    @SerialName("multipassToken")
    val multipassToken: String = ""
)
