/*
 * Holds a decoded page payload, with each property bound by @SerialName to the JSON key of the
 * same name.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only pageTitle and theme accept a JSON null; the other three properties do not.
 */
@Serializable
data class PageResponseData(
    @SerialName("pageTitle")
    val pageTitle: String?,
    @SerialName("contentType")
    val contentType: PageContentType,
    @SerialName("pageContext")
    val pageContext: PageContextData,
    @SerialName("modulePages")
    val modulePages: List<ModulePages>,
    @SerialName("theme")
    val theme: PageTheme?
)
