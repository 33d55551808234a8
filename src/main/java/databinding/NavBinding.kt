/*
 * Inflates the tab bar layout detached and adds it to parent only when asked. It then binds it by
 * casting the root to FrameLayout and finding the ComposeView by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBinding
import com.dorravex.android.R

/** View binding of res/layout/tab_bar_view.xml (app.tabbar.TabBarView): the indicator frame and its Compose view. */
class NavBinding(
    val tabIndicatorRoot: FrameLayout,
    val contentView: ComposeView,
) : ViewBinding {
    override fun getRoot(): View = tabIndicatorRoot

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NavBinding {
            // Passing false makes the inflater return the inflated view itself rather than parent.
            val view = inflater.inflate(R.layout.tab_bar_view, parent, false)
            if (attachToParent) {
                parent?.addView(view)
            }
            return bind(view)
        }

        /**
         * A missing content_view, or a root of another class, makes the casts throw.
         */
        @JvmStatic
        fun bind(view: View): NavBinding =
            NavBinding(view as FrameLayout, view.findViewById<View>(R.id.content_view) as ComposeView)
    }
}
