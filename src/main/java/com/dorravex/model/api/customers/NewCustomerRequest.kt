/*
 * Holds the serializable body for creating a customer, with wire keys matching the property names.
 */
package com.dorravex.model.api.customers

import com.dorravex.model.api.product.MetaFieldConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to defaults: empty strings for both names, and null for every other field.
 */
@Serializable
data class NewCustomerRequest(
    @SerialName("firstName")
    val firstName: String? = "",
    @SerialName("lastName")
    val lastName: String? = "",
    @SerialName("phoneNumber")
    val phoneNumber: String? = null,
    @SerialName("metafields")
    val metafields: List<MetaFieldConfig>? = null,
    @SerialName("loyaltyOptIn")
    val loyaltyOptIn: Boolean? = null,
    @SerialName("emailMarketing")
    val emailMarketing: Boolean? = null,
)
