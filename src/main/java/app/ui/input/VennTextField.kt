package app.ui.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import spacing.padding

/**
 * The account forms' single-line text field: the [hint] above it, the field drawn with the theme's
 * background, text style and padding over a bottom line in the border colour (the error colour
 * while [isError]), and [errorMessage] below it while [isError]. [label] is the text the field
 * holds; each edit goes to [errorLambda], which stores it (and clears the field's error).
 */
@Composable
fun VennTextField(
    label: String?,
    theme: TextFieldTheme?,
    isError: Boolean,
    errorMessage: String?,
    hint: String?,
    hintLabelTheme: LabelTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    placeholder: String? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    errorLambda: (String) -> Any?,
) {
    val shown = (if (enabled) theme?.enabled else theme?.disabled) ?: theme
    Column(modifier.fillMaxWidth().padding(shown?.margin)) {
        if (!hint.isNullOrEmpty()) ThemedLabel(text = hint, theme = hintLabelTheme)
        BasicTextField(
            value = label ?: "",
            onValueChange = { errorLambda(it) },
            modifier = Modifier
                .fillMaxWidth()
                .background(ChatWindowHolder.parseColor(shown?.backgroundColor) ?: Color.Transparent)
                .padding(shown?.padding),
            enabled = enabled,
            textStyle = ChatWindowHolder.toComposeTextStyle(shown?.textStyle, shown?.textAlignment, 0),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            decorationBox = { innerTextField ->
                Box {
                    if (label.isNullOrEmpty() && !placeholder.isNullOrEmpty()) {
                        ThemedLabel(text = placeholder, theme = shown?.placeholder ?: theme?.placeholder)
                    }
                    innerTextField()
                }
            },
        )
        val lineColor = if (isError) shown?.errorColor ?: "#FF0000" else shown?.borderStyle?.bottom?.color ?: shown?.borderStyle?.color
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ChatWindowHolder.parseColor(lineColor) ?: Color.Black))
        if (isError && !errorMessage.isNullOrEmpty()) {
            ThemedLabel(text = errorMessage, theme = shown?.errorText ?: shown?.generateErrorTheme())
        }
    }
}
