/*
 * A UCTextView with start and top padding from dimension resources, restyled by applyTheme from a
 * UCThemeData.
 */
package app.ui4

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import theme.UCThemeData
import com.usercentrics.sdk.ui.components.UCTextView

class ThemedTextView(
    context: Context,
) : UCTextView(context, null, 0) {
    init {
        val hPadding = context.resources.getDimension(R.dimen.paddingHorizontal).toInt()
        val vPadding = context.resources.getDimension(R.dimen.paddingVertical).toInt()
        setPaddingRelative(hPadding, vPadding, 0, 0)
    }

    fun applyTheme(theme: UCThemeData) {
        val fonts = theme.fonts
        // Style 1 is bold and unit 2 is scaled pixels, so the body size follows the user's font
        // scale.
        setTypeface(Typeface.DEFAULT, 1)
        setTextSize(2, theme.fonts.sizes.body)
        theme.colorPalette.text100?.let { setTextColor(it.toInt()) }
        // Assignment replaces all paint flags, clearing any others.
        paintFlags = Paint.ANTI_ALIAS_FLAG
    }
}
