/*
 * Carries a login.AddToBasketResult as a ComposeTintState event for the basket sheet.
 */
package app.product2

data class AddToBasketResult(val result: login.AddToBasketResult) : ComposeTintState()
