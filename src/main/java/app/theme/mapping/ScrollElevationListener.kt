package app.theme.mapping

import android.content.res.Resources
import android.view.View
import com.google.android.material.appbar.AppBarLayout

class ScrollElevationListener(
    private val appBarLayout: AppBarLayout
) : View.OnScrollChangeListener {

    /**
     * Only scrollY is read; horizontal scrolling never changes the elevation.
     */
    override fun onScrollChange(
        v: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Lift the app bar by 4dp once the content is scrolled away from the top
        appBarLayout.elevation = if (scrollY > 0) {
            (4f * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        } else {
            // Back at the top the bar is flat again, so it sits level with the content.
            0f
        }
    }

}
