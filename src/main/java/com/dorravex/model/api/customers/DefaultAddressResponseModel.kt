/*
 * Deserializes a response holding a success flag and default-address data, each null when absent.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: DefaultAddressDataResponseModel? = null,
)
