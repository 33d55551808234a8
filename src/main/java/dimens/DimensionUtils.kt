package dimens

import android.content.res.Resources
import kotlin.math.roundToInt

/** Density conversions for views sized in code (the account form views). */
object DimensionUtils {
    /** [dp] in pixels at the device's display density. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}
