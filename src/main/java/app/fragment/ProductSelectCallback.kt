/*
 * Handles a product tap. Modes 0 and 2 treat the string as a product id, and any other mode treats
 * it as a handle; each logs the matching analytics field and then navigates.
 */
package app.fragment

class ProductSelectCallback(
    private val fragment: InstagramFeedFragment,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(idOrHandle: String) {
        when (mode) {
            0, 2 -> {
                fragment.getAnalytics().trackViewedShoppableInstagramProduct(idOrHandle, null)
                fragment.router.showProductDetail(idOrHandle)
            }
            else -> {
                fragment.getAnalytics().trackViewedShoppableInstagramProduct(null, idOrHandle)
                fragment.router.showProductByHandle(idOrHandle)
            }
        }
    }
}
