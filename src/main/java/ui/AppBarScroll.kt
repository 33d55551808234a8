package ui

import androidx.core.widget.NestedScrollView
import com.google.android.material.appbar.AppBarLayout

/**
 * Ties the app bar to the screen's scroll view: the bar is raised (4 dp) while the content is
 * scrolled away from its top and flat again at the top. Used by the account, account details and
 * settings screens.
 */
fun AppBarLayout.attachToScroll(scrollView: NestedScrollView) {
    val raised = 4 * resources.displayMetrics.density
    scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        elevation = if (scrollY > 0) raised else 0f
    })
}
