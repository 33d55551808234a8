/*
 * Models an API page reply for kotlinx serialization: a success flag, page data and an optional
 * error message.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because error defaults to null, JSON without an "error" key still decodes.
 */
@Serializable
data class PageResponse(
    @SerialName("success")
    val success: Boolean,
    @SerialName("data")
    val data: PageResponseData,
    @SerialName("error")
    val error: String? = null
)
