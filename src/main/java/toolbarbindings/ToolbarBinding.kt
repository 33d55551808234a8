package toolbarbindings

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/**
 * View binding of res/layout/toolbar_with_badge.xml (the basket button of the toolbar), in the
 * order BasketToolbarButtonView builds it: the root frame, the basket icon, the root again as the
 * button's layout, the badge frame and the badge's count text.
 */
class ToolbarBinding(
    private val rootView: FrameLayout,
    val basketIcon: ImageView,
    val basketToolbarButtonLayout: FrameLayout,
    val notificationsNumberLayout: FrameLayout,
    val countText: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
