package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Instafeed account configuration.
 *
 * @property account Account name
 */
@Serializable
data class InstafeedConfig(
    @SerialName("account")
    val account: String
)
