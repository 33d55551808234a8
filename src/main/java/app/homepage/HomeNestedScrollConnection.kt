package app.homepage

import android.app.Activity
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import com.dorravex.android.main.MainActivity

/**
 * The Compose form of [NestedScrollBridge]: stores the latest vertical scroll delta and tells the
 * main activity whenever the scroll direction changes sign; consumes none of the scroll.
 */
class HomeNestedScrollConnection(
    private val scrollState: MutableFloatState,
    private val activity: Activity,
) : NestedScrollConnection {

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val last = scrollState.floatValue
        if (last >= 0f && available.y < 0f || last <= 0f && available.y > 0f) {
            (activity as? MainActivity)?.updateTabBarVisibility(available.y)
        }
        scrollState.floatValue = available.y
        return Offset.Zero
    }
}
