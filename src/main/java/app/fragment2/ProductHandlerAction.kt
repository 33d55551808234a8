package app.fragment2

import routes.openProductHandle

/**
 * Callback for product button clicks.
 *
 * @param fragment The fragment instance for state and navigation
 * @param kind 0 = productId clicked, otherwise productHandle clicked
 */
class ProductHandlerAction(
    val fragment: InstagramPostFragment,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Any kind other than 0 is treated as a product handle click, including negative or
        // unexpected values.
        when (kind) {
            0 -> {
                // productId was clicked
                fragment.getAnalytics().trackViewedShoppableInstagramProduct(value, null)
                // The listener is told before navigation, with the unused identifier passed as
                // null.
                fragment.requireRouter().showProductDetail(value)
            }
            else -> {
                // productHandle was clicked
                fragment.getAnalytics().trackViewedShoppableInstagramProduct(null, value)
                fragment.requireRouter().openProductHandle(value)
            }
        }
    }
}
