/*
 * Describes one featured media item decoded from JSON, where every field has a default when the
 * key is absent, and derives the item's height-to-width ratio.
 */
package com.dorravex.model.api

import com.dorravex.model.api.product.MediaType
import com.dorravex.model.theme.base.LinkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeaturedContent(
    @SerialName(value = "url") val url: String = "",
    @SerialName(value = "type") val type: MediaType = MediaType.UNKNOWN,
    @SerialName(value = "width") val width: Int? = null,
    @SerialName(value = "height") val height: Int? = null,
    @SerialName(value = "link") val link: LinkConfig? = null
){
    fun getHeightMultiplier(): Float{
        // Height 300 and width 200 give 1.5; a missing height gives 1, and a missing width makes
        // it divide by 1.
        return height?.let { it.toFloat() / (width ?: 1) } ?: 1f
    }

}
