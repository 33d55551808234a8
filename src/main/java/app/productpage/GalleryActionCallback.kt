/*
 * Forwards four untyped arguments to the fragment's router. Kind 0 opens a web view and any other
 * kind opens the media gallery. Each argument is cast to the type the router call takes, so a
 * mismatched argument throws a ClassCastException.
 */
package app.productpage

import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.vlayout.GalleryFocusStyle
import kotlin.Unit

internal class GalleryActionCallback(
    private val owner: ProductFragment,
    private val kind: Int
) : (Any?, Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        when (kind) {
            // The arguments are reordered here: p3, the optional string, goes second, and the
            // Boolean p2 goes third.
            0 -> owner.router.showWebView(
                p1 as String,
                p3 as String?,
                p2 as Boolean,
                p4 as Boolean
            )

            else -> {
                owner.router.showMediaGallery(
                    p1 as String,
                    p2 as Int,
                    p3 as GalleryMediaList?,
                    p4 as GalleryFocusStyle?
                )
            }
        }
    }
}
