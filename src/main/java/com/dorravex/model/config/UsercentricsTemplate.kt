package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The service a Usercentrics consent template id stands for; only Firebase is acted on.
 */
@Serializable
enum class UsercentricsTemplate {
    @SerialName("firebase")
    Firebase,
}
