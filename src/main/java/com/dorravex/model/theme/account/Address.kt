/*
 * Holds one postal address as an immutable value for kotlinx.serialization.
 */
package com.dorravex.model.theme.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * Absent keys decode to the defaults shown; transientCountryName is never serialized, so decoded
 * copies always carry an empty string there.
 */
@Serializable
data class Address(
    val firstName: String? = null,
    val lastName: String? = null,
    val addressLine1: String? = "",
    val addressLine2: String? = "",
    val city: String? = "",
    val province: String? = "",
    val zip: String? = "",
    val countryCode: String? = "",
    val phoneNumber: String? = "",
    val id: String? = null,
    @SerialName("country")
    val country: String? = null,
    @SerialName("isDefault")
    val isDefault: Boolean? = null,
    @Transient
    val transientCountryName: String = "",
)
