/*
 * Serializable link-parameter settings: disabled by default, with key names defaulting to linkType
 * and linkPayload.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class LinkUrlParamConfig(
    val enabled: Boolean = false,
    val linkTypeKey: String? = "linkType",
    val linkPayloadKey: String? = "linkPayload",
)
