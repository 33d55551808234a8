/*
 * Decoded result of a return request: a required success flag and optional error text that
 * defaults to empty.
 */
package com.dorravex.model.api.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReturnOrderResponse(
    @SerialName("success")
    val success: Boolean,
    @SerialName("error")
    val error: String? = "",
)
