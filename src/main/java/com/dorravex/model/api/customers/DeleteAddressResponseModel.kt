/*
 * Deserializes the delete-address response: a success flag and its data payload, each null if
 * absent.
 */
package com.dorravex.model.api.customers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DeleteAddressResponseModel(
    @SerialName("success")
    val success: Boolean? = null,
    @SerialName("data")
    val data: DeleteAddressDataResponseModel? = null,
)
