package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Request DTOs
@Serializable
data class UpdateAddressRequestModel(
    @SerialName("address")
    val address: AddressModel? = null
)
