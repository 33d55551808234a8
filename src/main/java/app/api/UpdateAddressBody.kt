package app.api

import kotlinx.serialization.Serializable

/** Body of shopify/save-basic-cutomer-details: the customer's basic details. */
@Serializable
data class UpdateAddressBody(
    val firstName: String?,
    val lastName: String?,
    val phone: String?,
    val email: String?,
)
