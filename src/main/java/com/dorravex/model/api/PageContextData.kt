package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Context data for a page request.
 * This includes the page ID, language code and store key values for API
 */
@Serializable
data class PageContextData(
    @SerialName("pageId")
    val pageId: String,
    @SerialName("languageCode")
    val languageCode: String?,
    @SerialName("storekey")
    val storekey: String
)
