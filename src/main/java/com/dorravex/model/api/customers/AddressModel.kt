package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An address as the create and update address endpoints take and return it.
 */
@Serializable
data class AddressModel(
    @SerialName("id")
    val id: String? = null,
    @SerialName("address1")
    val address1: String? = null,
    @SerialName("address2")
    val address2: String? = null,
    @SerialName("city")
    val city: String? = null,
    @SerialName("country")
    val country: String? = null,
    @SerialName("firstname")
    val firstname: String? = null,
    @SerialName("lastname")
    val lastname: String? = null,
    @SerialName("province")
    val province: String? = null,
    @SerialName("zip")
    val zip: String? = null,
)
