package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Response DTOs
@Serializable
data class UpdateAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: UpdateAddressDataResponseModel? = null
)
