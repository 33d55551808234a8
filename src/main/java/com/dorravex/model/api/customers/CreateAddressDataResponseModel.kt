package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either key may be absent from the payload.
 */
@Serializable
data class CreateAddressDataResponseModel(
    @SerialName("address")
    val address: AddressModel? = null,
    @SerialName("customer")
    val customer: Customer? = null,
)
