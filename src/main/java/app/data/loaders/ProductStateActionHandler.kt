/*
 * Routes a product state to one of two id callbacks. A preview state calls onPreviewAction with
 * the state's id, and any other state calls onDefaultAction with it.
 */
package app.data.loaders

import com.dorravex.model.shared.product.ProductState

class ProductStateActionHandler(private val onPreviewAction: (String) -> Unit, private val onDefaultAction: (String) -> Unit, private val mode: Int) : (ProductState, Int) -> Unit {
    override fun invoke(state: ProductState, index: Int) {
        when (this.mode) {
            else -> {
                if (state.isPreview) {
                    onPreviewAction(state.id)
                } else {
                    onDefaultAction(state.id)
                }
            }
        }
    }
}
