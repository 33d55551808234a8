package ui.units

// Compose UI's DensityWithConverter (internal in androidx.compose.ui.unit): library code, kept in
// DensityWithConverterLibraryCopies.kt (out of the build). Nothing in the app builds this class.
internal data class DensityWithConverter(
    val density: Float,
    val fontScale: Float,
    private val converter: Any?,
) {
    fun toSp(px: Float): Long = throw IllegalArgumentException("DensityWithConverter")

    fun toPx(sp: Long): Float = throw IllegalArgumentException("DensityWithConverter")
}
