/*
 * Wraps Compose's BasicTextField so the caller owns the text: the field shows only the value
 * passed in, and each keystroke reaches the caller through onValueChanged, which must store it
 * back for the edit to appear. The theme is resolved once, and that one style feeds the
 * background, border, text style and inner padding together.
 */
package app.bundle.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.product.ui4.ChatWindowHolder
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import spacing.padding
import util.applyBackground

/**
 * A single-line themed text field: the enabled (or disabled) style's background, border, padding
 * and text style; [placeholder] in [placeholderTheme] while [value] is empty; each edit goes to
 * [onValueChanged].
 */
@Composable
fun TextFieldSurface(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String,
    placeholder: String?,
    placeholderTheme: LabelTheme?,
    theme: TextFieldTheme?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChanged: (String) -> Unit,
) {
    // If the style for the current state is null, the whole theme is used instead. For example,
    // enabled = false with theme.disabled null styles the field from theme itself.
    val shown = (if (enabled) theme?.enabled else theme?.disabled) ?: theme
    BasicTextField(
        value = value,
        onValueChange = onValueChanged,
        modifier = modifier
            .fillMaxWidth()
            .applyBackground(shown?.backgroundColor, RectangleShape)
            .applyBorder(shown?.borderStyle),
        enabled = enabled,
        textStyle = ChatWindowHolder.toComposeTextStyle(shown?.textStyle, shown?.textAlignment, 0),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        decorationBox = { innerTextField ->
            Box(Modifier.fillMaxWidth().padding(shown?.padding)) {
                // The placeholder shows only while the value is empty, and only when it is neither
                // null nor empty; otherwise nothing is drawn behind the input.
                if (value.isEmpty() && !placeholder.isNullOrEmpty()) {
                    ThemedLabel(text = placeholder, theme = placeholderTheme)
                }
                // This comes after the placeholder in the same Box, so the typed text and cursor
                // draw over it. The decoration box must call innerTextField exactly once, or the
                // field has no editable area.
                innerTextField()
            }
        },
    )
}
