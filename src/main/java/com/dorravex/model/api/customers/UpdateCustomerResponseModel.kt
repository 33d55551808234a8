package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so a response missing either key still decodes.
 */
@Serializable
data class UpdateCustomerResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: Customer? = null,
)
