/*
 * Lists image filters; the only value maps to JSON "includesSelectedVariantId".
 */
package com.dorravex.model.vlayout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ImageFilter {
    @SerialName("includesSelectedVariantId")
    IncludesSelectedVariantId,
}
