package app.product2

/**
 * One-shot events of the wishlist screen: an add-to-basket result to show, the variation sheet to
 * open, or the bundle page to open.
 */
sealed class ComposeTintState
