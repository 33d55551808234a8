package app.productlist

/**
 * One-off events of a product list's add-to-basket click: the add's outcome, or the variation
 * selector to open.
 */
sealed class BasketAction
