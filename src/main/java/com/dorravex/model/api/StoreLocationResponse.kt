/*
 * Decodes a store location from JSON into a name plus optional nested geolocation and address
 * objects.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the payload decodes to an empty name or a null object.
 */
@Serializable
data class StoreLocationResponse(
    @SerialName("name")
    val name: String = "",
    @SerialName("location")
    val location: StoreLocationGeoLocation? = null,
    @SerialName("address")
    val address: StoreLocationAddress? = null
)
