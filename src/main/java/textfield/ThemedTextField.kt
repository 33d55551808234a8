/*
 * Draws the single-line themed text fields of the forms. ThemedTextField picks the enabled or
 * disabled sub-theme and uses it for the margin, background, text style, bottom line and error
 * label. DateOfBirthField wraps it with a number keyboard and an info icon. Tapping that icon sets
 * a remembered flag that shows a dialog, and the dialog's button or a dismissal clears the flag.
 * Neither function keeps the text itself: the caller passes value and must feed onValueChange back
 * into it.
 */
package textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product.ui4.ChatWindowHolder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import spacing.padding

/**
 * The login and account forms' themed text field: [label] above it in the hint style, the field
 * drawn with the enabled or disabled style of [textFieldTheme] (background, text style, padding)
 * with the [icon] before the text when [useIcon], over a bottom line in the border colour (the
 * error colour while [isError]), and [supportLabel] below it while [isError]. Each edit goes to
 * [onValueChange].
 */
@Composable
fun ThemedTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: String?,
    isError: Boolean = false,
    supportLabel: String? = null,
    label: String? = null,
    hintLabelTheme: LabelTheme? = null,
    textFieldTheme: TextFieldTheme? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    useIcon: Boolean = false,
    icon: Painter? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onValueChange: (String) -> Unit,
) {
    // When the chosen sub-theme is null, the whole textFieldTheme is used instead. For example,
    // enabled = false with no disabled style falls back to the top-level theme, and a null
    // textFieldTheme leaves shown null.
    val shown = (if (enabled) textFieldTheme?.enabled else textFieldTheme?.disabled) ?: textFieldTheme
    Column(modifier.fillMaxWidth().padding(shown?.margin)) {
        // A null or empty label draws nothing, so no blank hint row takes up space.
        if (!label.isNullOrEmpty()) ThemedLabel(text = label, theme = hintLabelTheme)
        Row(
            Modifier
                .fillMaxWidth()
                .background(ChatWindowHolder.parseColor(shown?.backgroundColor) ?: Color.Transparent)
                .padding(shown?.padding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both conditions are needed: useIcon with a null icon shows no image.
            if (useIcon && icon != null) {
                Image(icon, null, Modifier.padding(end = 8.dp).size(20.dp))
            }
            // A null value shows as empty text. Because the field is controlled, a keystroke
            // appears only after the caller updates value from onValueChange.
            BasicTextField(
                value = value ?: "",
                onValueChange = onValueChange,
                modifier = Modifier.weight(1f),
                enabled = enabled,
                textStyle = ChatWindowHolder.toComposeTextStyle(shown?.textStyle, shown?.textAlignment, 0),
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                singleLine = true,
            )
            // Drawn after the weight(1f) field, so the trailing content sits at the row's end with
            // its natural width.
            trailingContent?.invoke()
        }
        // While isError, the theme's error colour wins, with a fixed colour string as fallback.
        // Otherwise the bottom border colour is used, then the general border colour, and the
        // result may still be null.
        val lineColor = if (isError) shown?.errorColor ?: "#FF0000" else shown?.borderStyle?.bottom?.color ?: shown?.borderStyle?.color
        // A null or unparsable colour draws the one-dp line in black.
        Spacer(Modifier.fillMaxWidth().height(1.dp).background(ChatWindowHolder.parseColor(lineColor) ?: Color.Black))
        // The support label appears only when isError is set and the text is non-empty. An error
        // with no message shows just the coloured line.
        if (isError && !supportLabel.isNullOrEmpty()) {
            // The theme's errorText style is preferred. Otherwise one is made by
            // generateErrorTheme on the same shown theme.
            ThemedLabel(text = supportLabel, theme = shown?.errorText ?: shown?.generateErrorTheme())
        }
    }
}

/**
 * The date of birth field: a [ThemedTextField] (numbers, "next" action) with an info mark that
 * opens a dialog of [infoModalTitle] and [infoModalContent].
 */
@Composable
fun DateOfBirthField(
    value: String?,
    textFieldTheme: TextFieldTheme?,
    isError: Boolean,
    supportLabel: String?,
    label: String?,
    hintLabelTheme: LabelTheme?,
    useIconInTextField: Boolean?,
    icon: Painter?,
    infoModalTitle: String,
    infoModalContent: String,
    onValueChange: (String) -> Unit,
) {
    // remember keeps the dialog flag across recompositions but not across configuration changes.
    val showInfo = remember { mutableStateOf(false) }
    ThemedTextField(
        value = value,
        isError = isError,
        supportLabel = supportLabel,
        label = label,
        hintLabelTheme = hintLabelTheme,
        textFieldTheme = textFieldTheme,
        keyboardOptions = KeyboardOptions(
            keyboardType = androidx.compose.ui.text.input.KeyboardType.Number,
            imeAction = androidx.compose.ui.text.input.ImeAction.Next
        ),
        useIcon = useIconInTextField ?: false,
        icon = icon,
        trailingContent = {
            Icon(Icons.Outlined.Info, null, Modifier.padding(start = 8.dp).size(20.dp).clickable { showInfo.value = true })
        },
        onValueChange = onValueChange,
    )
    // The dialog exists only while the flag is true. Both the outside dismiss and the OK button
    // set it back to false.
    if (showInfo.value) {
        AlertDialog(
            onDismissRequest = { showInfo.value = false },
            title = { Text(infoModalTitle) },
            text = { Text(infoModalContent) },
            confirmButton = { TextButton(onClick = { showInfo.value = false }) { Text(stringResource(android.R.string.ok)) } },
        )
    }
}
