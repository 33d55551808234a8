/*
 * Holds decoded settings for a padded image in a vertical layout: padding, background color,
 * alignment, fixed width, link and image sources, all defaulted so absent keys still decode.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * As a subclass of the sealed base, this serial name is the type tag that selects this class
 * during polymorphic decoding.
 */
@Serializable
@SerialName("VImageWithPadding")
data class VImageWithPadding(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("padding")
    val padding: Int = 0,
    @SerialName("webpUrl")
    val webpUrl: String? = null,
    @SerialName("imagePosition")
    val imagePosition: Alignment? = null,
    @SerialName("fixedWidth")
    val fixedWidth: Double? = null,
    @SerialName("link")
    val link: LinkConfig? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("metafieldImageKey")
    val metafieldImageKey: String? = null,
) : VLayoutItemAttributes()
