/*
 * When invoked with a product id, it opens that product's detail page and then calls onDismiss.
 * Both index branches act the same way.
 */
package app.product2

import app.navigation.VennNavigator

class StringCallbackAction(
    private val router: VennNavigator,
    private val onDismiss: () -> Unit,
    private val index: Int
) : (String) -> Unit
{
    override fun invoke(selectedProductId: String) {
        when (index) { 0 -> { router.showProductDetail(selectedProductId) ;onDismiss() } else -> { router.showProductDetail(selectedProductId); onDismiss() } }
    }
}
