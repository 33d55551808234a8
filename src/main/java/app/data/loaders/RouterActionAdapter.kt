/*
 * Adapts a four-argument gallery callback to the router, passing title, position, media and focus
 * style to showMediaGallery unchanged.
 */
package app.data.loaders

import app.theme.mapping.Router
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.vlayout.GalleryFocusStyle

class RouterActionAdapter(private val mode: Int, private val router: Router) :
    (String, Int?, GalleryMediaList?, GalleryFocusStyle?) -> Unit {
    override fun invoke(title: String, position: Int?, media: GalleryMediaList?, focusStyle: GalleryFocusStyle?) {
        // Mode 0 and every other mode make the same call, so the mode doesn't change the result.
        when (this.mode) {
            0 -> {
                router.showMediaGallery(title, position, media, focusStyle)
            }

            else -> {
                router.showMediaGallery(title, position, media, focusStyle)
            }
        }
    }
}
