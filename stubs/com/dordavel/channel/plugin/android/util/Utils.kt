// Stands in for Channel.io's Utils: unit conversion, badge counts and HTML text.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.res.Resources
import android.text.Html
import android.text.Spanned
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

    /** [text] read as HTML (null for none). */
    @JvmStatic
    fun getHtmlFormattedText(text: String?): Spanned? = text?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
}
