package app.styling

import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.support2.ColorUtils2
import app.theme.mapping.Typefaces
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme

/**
 * Styles a view-system text view from a label theme: its font, size (sp), colour, capitals, line
 * count and alignment. A null theme leaves the view as it is.
 */
fun applyLabelTheme(view: TextView, theme: LabelTheme?, typefaces: Typefaces) {
    if (theme == null) return
    val style = theme.textStyle
    typefaces.getTypefaceByName(style.fontStyle)?.let { view.typeface = it }
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.toFloat())
    view.setTextColor(ColorUtils2.parseColorOrDefault(view.currentTextColor, style.textColor))
    view.isAllCaps = style.capitalise
    theme.numberOfLines?.let { view.maxLines = it }
    view.gravity = when (theme.textAlignment) {
        LabelAlignment.Center -> Gravity.CENTER_HORIZONTAL
        LabelAlignment.End -> Gravity.END
        else -> Gravity.START
    }
}
