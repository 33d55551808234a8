/*
 * Enumerates sign-on token providers, each read and written in JSON as its upper-case serial name.
 */
package com.dorravex.model.api.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SSOTokenProvider {
    @SerialName("GOOGLE")
    Google,
    @SerialName("FACEBOOK")
    Facebook,
    @SerialName("AUTH0")
    AUTH0,
    @SerialName("CAPILLARY")
    Capillary,
    /**
     * Default provider value in MultipassTokenDescription.
     */
    @SerialName("UNKNOWN")
    Unknown
}
