package com.dorravex.model.vlayout

import com.dorravex.model.theme.base.ImageTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Data payload for a product tag component.
 */
@Serializable
data class VProductTagData(
    @SerialName("key")
    val key: String? = null,
    @SerialName("image")
    val image: ImageTheme? = null,
    @SerialName("title")
    val title: String? = null,
)
