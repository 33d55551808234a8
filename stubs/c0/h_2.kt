// Stands in for a merged lambda of the Usercentrics SDK (not served by any registry): a margin of
// [dp] in pixels on the view's display density.
package c0

import android.view.View
import kotlin.math.roundToInt

class h_2(val view: View, val dp: Int) : () -> Int {
    override fun invoke(): Int = (dp * view.resources.displayMetrics.density).roundToInt()
}
