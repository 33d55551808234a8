// Stands in for the chat widget SDK's JavaScript bridge (not served): the object the chat page
// reports its interactive element bounds and its readiness to. The page is the SDK's service and
// isn't loaded here, so nothing reports; the bounds stay as last stored.
package api

import android.graphics.Rect

class JsInteractionListener(
    private val boundsCallback: (List<Rect>) -> Unit,
    private val pageLoadedListener: (String?) -> Unit,
) {
    /** The areas of the page that take touches; null until the page reports them. */
    var interactiveElementBounds: List<Rect>? = null

    /** The same bounds under the name that the view's polling job reads. */
    val rects: List<Rect>? get() = interactiveElementBounds
}
