/*
 * Decodes a reply made of an optional success flag and a data payload; absent keys become null.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: CreateAddressDataResponseModel? = null
)
