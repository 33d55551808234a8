package app.productcell2

import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.base.VennTextDecoration

/** The model's text style by the names ProductCellComposables.kt builds it with: weight, size, colour and an underline. */
fun TextStyle(fontWeight: String, fontSize: Int, color: String?, isUnderline: Boolean = false): TextStyle =
    TextStyle(
        fontStyle = fontWeight,
        fontSize = fontSize,
        textColor = color,
        textDecoration = if (isUnderline) VennTextDecoration.Underline else null,
    )

/** The model's label theme by the names ProductCellComposables.kt builds it with. */
fun LabelTheme(
    text: String? = null,
    alignment: LabelAlignment = LabelAlignment.Start,
    textStyle: TextStyle,
    padding: Padding = Padding.empty,
    borderStyle: BorderStyle = BorderStyle.empty,
): LabelTheme = LabelTheme(
    text = text,
    textAlignment = alignment,
    textStyle = textStyle,
    padding = padding,
    borderStyle = borderStyle,
)

/** The model's padding by leading and trailing insets (left and right, as the cell lays out left to right). */
fun Padding(start: Int = 0, end: Int = 0): Padding = Padding(left = start, right = end)
