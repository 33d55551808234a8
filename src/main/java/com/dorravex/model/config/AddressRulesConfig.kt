/*
 * Holds a country code and lists of required and hidden field names, decoded through
 * kotlinx.serialization.
 */
package com.dorravex.model.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input missing any key still decodes.
 */
@Serializable
data class AddressRulesConfig(
    @SerialName("requiredFields")
    val requiredFields: List<String> = emptyList(),
    @SerialName("countryCode")
    val countryCode: String = "",
    @SerialName("hiddenFields")
    val hiddenFields: List<String> = emptyList(),
)
