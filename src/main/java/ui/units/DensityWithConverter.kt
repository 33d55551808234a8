package ui.units

import androidx.compose.ui.unit.fontscaling.FontScaleConverter as FontConverter
import androidx.compose.ui.unit.Density as AndroidContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp

/**
 * Only an Sp value converts back; any other unit type makes toDp throw
 * IllegalStateException.
 */
internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontConverter,
) : AndroidContext {
    // Sp values follow the font scale converter rather than the plain font scale.
    override fun Dp.toSp(): TextUnit = converter.convertDpToSp(value).sp

    override fun TextUnit.toDp(): Dp {
        return if (type == TextUnitType.Sp) {
            Dp(converter.convertSpToDp(value))
        } else {
            error("Only Sp can convert to Px")
        }
    }
}
