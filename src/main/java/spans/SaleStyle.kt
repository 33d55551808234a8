package spans

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan

/** Marks [text] (the whole percent-off label) as a sale price: bold. */
fun SpannableString.applySaleStyle(text: String) {
    setSpan(StyleSpan(Typeface.BOLD), 0, text.length.coerceAtMost(length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
