/*
 * Shows an add-to-basket result through the fragment's addToBasketViewUtil and then dismisses the
 * fragment. Both mode branches run the same two steps in the same order.
 */
package app.product.selector

import login.AddToBasketResult

internal class AddToBasketClickHandler(
    private val fragment: ProductFragment,
    private val mode: Int
) : (AddToBasketResult) -> Unit {
    override fun invoke(result: AddToBasketResult) {
        when (mode) {
            0 -> {
                fragment.addToBasketViewUtil.showAddToBasketResult(result)
                fragment.dismiss()
            }
            else -> {
                fragment.addToBasketViewUtil.showAddToBasketResult(result)
                fragment.dismiss()
            }
        }
    }
}
