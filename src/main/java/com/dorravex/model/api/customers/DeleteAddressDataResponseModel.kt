/*
 * Deserializes delete-address payload data: an address id and a Customer, each null when its key
 * is absent.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAddressDataResponseModel(
    @SerialName("addressId")
    val addressId: String? = null,
    @SerialName("customer")
    val customer: Customer? = null,
)
