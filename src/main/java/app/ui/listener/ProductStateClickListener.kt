package app.ui.listener

import android.view.View
import com.dorravex.android.feature.basket.QuantityPickerView
import com.dorravex.model.shared.product.ProductState

/**
 * Click listener of a product's quantity picker (kind 1: its count): opens the router's quantity picker for
 * [product].
 */
class ProductStateClickListener(
    private val kind: Int,
    private val view: QuantityPickerView,
    private val product: ProductState,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.router.showQuantityPicker(product)
    }
}
