/*
 * Serializable settings whose three fields all default to null, so absent keys decode without
 * error.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentsConfig(
    val tags: Map<String, String>? = null,
    val defaultUrl: String? = null,
    val metafieldKey: String? = null,
)
