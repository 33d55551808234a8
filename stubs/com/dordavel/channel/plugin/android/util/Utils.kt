// Stands in for Channel.io's Utils: unit conversion and badge counts.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue

object Utils {
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    /** A badge count: the number, or "99+" above 99 when capped. */
    @JvmStatic
    fun getCount(count: Int, capped: Boolean): String = if (capped && count > 99) "99+" else count.toString()

    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)
}
