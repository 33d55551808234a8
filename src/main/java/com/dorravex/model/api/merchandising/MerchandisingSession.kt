/*
 * Serializable wrapper for an optional merchandisingSID value; when the key is absent, decoding
 * yields null.
 */
package com.dorravex.model.api.merchandising

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MerchandisingSession(
    @SerialName("merchandisingSID")
    val merchandisingSID: String? = null,
)
