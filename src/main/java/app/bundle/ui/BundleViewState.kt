/*
 * Immutable snapshot of the bundle screen: color options, a box-index map of chosen items (null
 * meaning empty), the current selection, search state and loading flags.
 */
package app.bundle.ui

import app.productpage.PdpState
import com.dorravex.model.api.product.ProductBundleItemState

data class BundleViewState(
    val isLoading: Boolean,
    val colorList: List<ProductBundleItemState?>,
    val chosenItems: Map<Int, ProductBundleItemState?>,
    val selectedBox: Int,
    val selectedColor: ProductBundleItemState?,
    val searchInput: String,
    val buttonBehavior: ButtonBehavior,
    val searchIsActive: Boolean,
    val pdpState: PdpState
)
