/*
 * Event asking renderBasketSheet to open a variation picker for productId.
 */
package app.product2

data class DisplayVariationSelectionSheet(val productId: String) : ComposeTintState()
