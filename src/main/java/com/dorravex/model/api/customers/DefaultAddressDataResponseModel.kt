/*
 * Pairs an optional address id with a Customer, which must itself be serializable; absent keys
 * decode as null.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.config.Customer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DefaultAddressDataResponseModel(
    @SerialName("addressId")
    val addressId: String? = null,
    @SerialName("customer")
    val customer: Customer? = null
)
