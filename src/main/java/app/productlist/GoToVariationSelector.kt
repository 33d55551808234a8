/*
 * A BasketAction that carries only a product id string.
 */
package app.productlist

data class GoToVariationSelector(val productId: String) :
    BasketAction()
