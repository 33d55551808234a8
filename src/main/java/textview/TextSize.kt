package textview

import android.util.TypedValue
import android.widget.TextView

/** Sets the text size to [size] in the given [unit] (a TypedValue.COMPLEX_UNIT_* value; sp by default). */
fun TextView.applyTextSize(size: Int, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
    setTextSize(unit, size.toFloat())
}
