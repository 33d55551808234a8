package app.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A hotspot on an image: its position ([x], [y]: a percentage of the image's size when
 * [isPercentage], else pixels) and the link targets a tap opens (the primary one when set, else the
 * secondary one).
 */
@Serializable
data class ProductVariationsExt(
    @SerialName("x") val x: Double? = null,
    @SerialName("y") val y: Double? = null,
    @SerialName("isPercentage") val isPercentage: Boolean = false,
    @SerialName("primaryTarget") val primaryTarget: String? = null,
    @SerialName("secondaryTarget") val secondaryTarget: String? = null,
) : StringValues {
    override val primary: String? get() = primaryTarget
    override val secondary: String? get() = secondaryTarget
}
