/*
 * A callable that navigates back through the gallery fragment's event handler; every kind value
 * leads to the same goBack call.
 */
package app.gallery2

class RouterBackLambda(
    private val fragment: GalleryFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> fragment.eventHandler.goBack()
            else -> fragment.eventHandler.goBack()
        }
    }
}
