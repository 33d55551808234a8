package app.ui.text

import android.widget.TextView

/** Text sizes set in a given unit (a TypedValue.COMPLEX_UNIT_* constant, 2 for sp). */
object TextSizeUtils {
    @JvmStatic
    fun setTextSize(view: TextView, size: Int, unit: Int) {
        view.setTextSize(unit, size.toFloat())
    }
}
