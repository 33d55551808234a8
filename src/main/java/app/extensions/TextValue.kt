package app.extensions

import android.widget.EditText

/** The field's current text as a plain string ("" when it holds none). */
fun EditText.getTextValue(): String = text?.toString().orEmpty()
