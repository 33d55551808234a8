/*
 * Request body carrying a required string-to-string map under "metadata".
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no default, decoding fails when "metadata" is absent.
 */
@Serializable
data class UpdateCustomerRequestModel(
    @SerialName("metadata")
    val metadata: Map<String, String>
)
