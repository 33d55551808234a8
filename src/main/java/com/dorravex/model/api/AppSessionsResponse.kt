/*
 * Models a JSON reply whose absent success and data keys decode as false and null.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSessionsResponse(
    @SerialName("success")
    val success: Boolean = false,
    @SerialName("data")
    val data: AppSessionsData? = null
)
