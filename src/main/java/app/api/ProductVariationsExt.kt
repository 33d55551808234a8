package app.api

/**
 * A hotspot on a shoppable image: its position ([x], [y]: percentages of the image when
 * [isPercentage], else pixels) and the link it opens, [primaryTarget] or else [secondaryTarget].
 */
data class ProductVariationsExt(
    val x: Double? = null,
    val y: Double? = null,
    val isPercentage: Boolean = false,
    val primaryTarget: String? = null,
    val secondaryTarget: String? = null,
) : StringValues {
    override val primary: String? get() = primaryTarget
    override val secondary: String? get() = secondaryTarget
}
