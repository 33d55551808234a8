@file:JvmName("EmptyTextValue")

package app.productlist2

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * An empty text field value with the cursor at the start, for the Java callers: TextFieldValue's
 * constructors take an inline class (TextRange), which Java cannot call.
 */
fun emptyTextFieldValue(): TextFieldValue = TextFieldValue("", TextRange(0))
