/*
 * Pushes a fixed basket count into a BasketToolbarButtonView when called as an AndroidView update
 * callback.
 */
package app.compose.wrappers

import com.dorravex.ui.views.BasketToolbarButtonView

internal class BasketCountSetter(
    private val basketCount: Int
) : (BasketToolbarButtonView) -> Unit {
    override fun invoke(view: BasketToolbarButtonView) {
        view.setBasketCount(basketCount)
    }
}
