// Stands in for the Usercentrics SDK's dimension helpers (not served by any registry): dp to pixels
// on the context's display density.
package aa

import android.content.Context
import kotlin.math.roundToInt

object a_2 {
    fun p(dp: Int, context: Context): Float = dp * context.resources.displayMetrics.density

    fun q(dp: Int, context: Context): Int = p(dp, context).roundToInt()
}
