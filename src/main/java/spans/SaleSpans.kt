package spans

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.StyleSpan

/** Sets the sale label [text] (all of this spannable's text) in bold. */
fun Spannable.applySaleStyle(text: String) {
    setSpan(StyleSpan(Typeface.BOLD), 0, text.length.coerceAtMost(length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}
