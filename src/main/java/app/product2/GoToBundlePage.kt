/*
 * Event asking renderBasketSheet to open the bundle page for productId.
 */
package app.product2

data class GoToBundlePage(val productId: String) : ComposeTintState()
