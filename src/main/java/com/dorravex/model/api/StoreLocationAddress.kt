package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every line may be missing; the store card prints an empty string for each absent one.
 */
@Serializable
data class StoreLocationAddress(
    @SerialName("addressLine1")
    val addressLine1: String? = null,
    @SerialName("addressLine2")
    val addressLine2: String? = null,
    @SerialName("city")
    val city: String? = null,
    @SerialName("zip")
    val zip: String? = null,
    @SerialName("state")
    val state: String? = null,
    @SerialName("country")
    val country: String? = null,
)
