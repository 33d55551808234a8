package ui.units

import fontscale.FontConverter
import units.TextUnitFactory

/**
 * Only an Sp-packed value converts back; any other unit type makes toPx throw
 * IllegalStateException.
 */
internal data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    private val converter: FontConverter,
) : AndroidContext {
    // 4294967296L is the packed unit type for Sp
    override fun toSp(px: Float): Long = TextUnitFactory.pack(converter.dpToSp(px), 4294967296L)

    override fun toPx(sp: Long): Float {
        return if (TextUnitKind.same(TextUnitBits.rawType(sp), 4294967296L)) {
            converter.spToDp(TextUnitBits.value(sp))
        } else {
            error("Only Sp can convert to Px")
        }
    }
}
