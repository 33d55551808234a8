package app.brands

import androidx.fragment.app.j0_2
import app.booking.ui.DefaultLinkValue
import app.basket3.FragmentRemover
import kotlin.text.E_2
import measure.Coordinates
import measure.LayoutPositions
import runtime.DisposableEffectScope
import state.StateMap

/**
 * The kind selects the behaviour; target must match the type each branch casts it to, or a
 * ClassCastException follows.
 */
class BrandsFunction(
    val target: Any?,
    val index: Int,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            // Records the item's y position in root under its index, overwriting any earlier value
            // for that key.
            val coordinates = value as Coordinates
            val key: Int = this.index
            // the low 32 bits of the packed position hold the y coordinate
            val y = Float.fromBits((LayoutPositions.positionInRoot(coordinates).packedValue() and 0xFFFFFFFFL).toInt())
            (this.target as StateMap<Int, Float>).put(key, y)
            Unit
        }
        1 -> {
            value as DisposableEffectScope
            FragmentRemover(this.target as j0_2, this.index)
        }
        else -> {
            // Rewrites the text with E_2.B and the index, then hands the updated copy to target.
            val textValue = value as DefaultLinkValue
            val text = textValue.content.text
            val updated = textValue.copy(text = E_2.B(this.index, text))
            (this.target as (Any?) -> Any?).invoke(updated)
            Unit
        }
    }
}
