package com.dorravex.model.vlayout

import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A centred row of images over an optional background; image i opens links[i].
 */
@Serializable
@SerialName("VStackImage")
data class VStackImage(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("backgroundImage")
    val backgroundImage: ImageTheme? = null,
    @SerialName("imageSpacing")
    val imageSpacing: Int? = null,
    @SerialName("imageWidth")
    val imageWidth: Int? = null,
    @SerialName("imageHeight")
    val imageHeight: Int? = null,
    @SerialName("images")
    val images: List<String> = emptyList(),
    @SerialName("links")
    val links: List<LinkConfig>? = null,
    @SerialName("imageColor")
    val imageColor: ColorConfig? = null,
) : VLayoutItemAttributes()
