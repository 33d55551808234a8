/*
 * A FrameLayout built on the themed context that hosts one inner frame with layout animations.
 * Banner code colours and sizes that inner frame through setBannerBackground or its short aliases.
 */
package app.ui2

import android.animation.LayoutTransition
import android.content.Context
import android.widget.FrameLayout
import theme.UCThemeData
import androidx.appcompat.view.ContextThemeWrapper

class ThemedBannerContainer(context: Context, theme: UCThemeData, themedContext: ContextThemeWrapper) : FrameLayout(themedContext) {

    val theme: UCThemeData = theme
    val themedContext: ContextThemeWrapper = themedContext
    val layout: FrameLayout

    init {
        // The inner frame is created with themedContext, not the plain context parameter.
        val frameLayout = FrameLayout(themedContext)
        frameLayout.layoutTransition = LayoutTransition().apply {
            enableTransitionType(7)
        }

        addView(frameLayout)

        this.layout = frameLayout
    }

    /**
     * A null colour leaves the current background unchanged, but the tag and full-size layout
     * params are still applied on every call.
     */
    fun setBannerBackground(child: Int?) {
        if (child != null) {
            layout.setBackgroundColor(child)
        }

        setTag(-1)
        layout.setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    // The names the Usercentrics SDK's banner code reaches this container by.
    val a: UCThemeData get() = theme
    val b: ContextThemeWrapper get() = themedContext
    val c: FrameLayout get() = layout

    fun a(color: Int?) = setBannerBackground(color)
}
