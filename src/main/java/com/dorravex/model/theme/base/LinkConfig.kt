/*
 * Holds a link's settings, decoded with kotlinx.serialization; each property has a default, so
 * missing keys become NONE or null.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The imageUrl property maps to the JSON key iconUrl.
 */
@Serializable
data class LinkConfig(
    val type: LinkConfigType = LinkConfigType.NONE,

    val title: String? = null,
    val blogTitle: String? = null,
    val fallbackWebUrl: String? = null,
    val payload: String? = null,
    val payloadAndroid: String? = null,
    val requiredTag: String? = null,

    @SerialName("iconUrl")
    val imageUrl: String? = null,
    val image: ImageTheme? = null,

    val readableTitle: String? = null,
    val showDetails: Boolean? = null,
    val tabIndex: String? = null,
    val details:LinkConfigDetails? =null,
)
