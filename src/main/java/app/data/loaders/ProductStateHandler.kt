/*
 * Routes a product state to one of two callbacks, each given only the state's id, so callers
 * choose what preview and default mean.
 */
package app.data.loaders

import com.dorravex.model.shared.product.ProductState

// Mode 1 picks the action by bundle products, every other mode by preview state.
class ProductStateHandler(private val onPreviewAction: (String) -> Unit, private val onDefaultAction: (String) -> Unit, private val mode: Int) : (ProductState) -> Unit {
    override fun invoke(state: ProductState) {
        when (this.mode) {
            1 -> {
                // A null hasBundleProducts counts as false, e.g. in mode 1 a preview state with
                // null bundle products calls onDefaultAction.
                if (state.hasBundleProducts == true) {
                    onPreviewAction(state.id)
                } else {
                    onDefaultAction(state.id)
                }
            }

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
