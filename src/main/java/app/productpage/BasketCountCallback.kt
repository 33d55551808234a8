/*
 * A callback that uses one IntRef in two roles. Kind 0 pushes the stored count into a
 * BasketToolbarButtonView, and any other kind stores a layout's measured width into that same ref.
 */
package app.productpage

import androidx.compose.ui.layout.LayoutCoordinates
import com.dorravex.ui.views.BasketToolbarButtonView
import kotlin.jvm.internal.Ref.IntRef
import kotlin.Unit

class BasketCountCallback(
    private val countRef: IntRef,
    private val kind: Int
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val button = p1 as BasketToolbarButtonView
                button.setBasketCount(countRef.element)
            }

            else -> {
                // The width is in pixels, not dp, because LayoutCoordinates.size is an IntSize.
                countRef.element =
                    (p1 as LayoutCoordinates).size.width
            }
        }
    }
}
