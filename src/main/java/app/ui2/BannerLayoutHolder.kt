/*
 * Lazily builds a full-screen overlay frame around the banner container and shows both on demand;
 * layout, content and rootLayout all return that one frame.
 */
package app.ui2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import theme.UCThemeData

class BannerLayoutHolder(context: Context, theme: UCThemeData, bannerContainerView: ThemedBannerContainer, hasBanner: Boolean) {

    val context: Context = context
    val theme: UCThemeData = theme
    val bannerContainerView: ThemedBannerContainer = bannerContainerView
    val hasBanner: Boolean = hasBanner
    /**
     * The frame starts INVISIBLE, so nothing appears until show() is called, and the overlay
     * colour is applied only when the palette supplies one.
     */
    val layoutLazy = lazy<FrameLayout> {
        val frameLayout = FrameLayout(context).apply {
            this.visibility = View.INVISIBLE
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            addView(bannerContainerView)
        }

        theme.colorPalette.overlayColor?.let { frameLayout.setBackgroundColor(it) }
        frameLayout
    }

    val layout by layoutLazy

    val contentLazy = lazy<FrameLayout> { layout }

    val content: FrameLayout by contentLazy

    fun rootLayout(): FrameLayout = layout

    /** Brings the frame and the banner in it into view. */
    fun show() {
        // If the frame does not exist yet, reading layout here creates it.
        layout.visibility = View.VISIBLE
        bannerContainerView.visibility = View.VISIBLE
    }

    companion object {
    }

}
