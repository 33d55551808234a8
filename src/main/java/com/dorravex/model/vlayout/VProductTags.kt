/*
 * Holds the serializable settings for product tags in a layout item, read by kotlinx.serialization
 * under the named keys and extending VLayoutItemAttributes.
 */
package com.dorravex.model.vlayout

import com.dorravex.model.config.Alignment
import com.dorravex.model.shared.ColorConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys missing from the input keep their defaults: null for the three optional fields and 0 for
 * tagPadding.
 */
@Serializable
data class VProductTags(
    @SerialName("backgroundColor")
    val backgroundColor: ColorConfig? = null,
    @SerialName("alignment")
    val alignment: Alignment? = null,
    @SerialName("tagPadding")
    val tagPadding: Int = 0,
    @SerialName("displayShareButton")
    val displayShareButton: Boolean? = null,
) : VLayoutItemAttributes()
