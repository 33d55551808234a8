/*
 * Shows an editable product note, but only when the current product has monogram rules.
 * ProductNote casts the module's attributes to VProductNote and builds a text field theme and a
 * title label theme from them, using fallback sizes and colours. It passes these to
 * ProductNoteTextField, which stacks a ThemedLabel above an AccountTextField. The field shows
 * state.note and sends each edit straight to onProductNoteUpdated, so the caller must write the
 * new text back into state for the field to change.
 */
package app.loyalty.tiers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.label.ThemedLabel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.vlayout.VProductNote

/**
 * Title label followed by a note text field limited to [maxCharacters].
 */
@Composable
fun ProductNoteTextField(
    modifier: Modifier,
    value: String,
    theme: TextFieldTheme,
    onValueChange: (String) -> Unit,
    placeholder: String?,
    labelTheme: LabelTheme?,
    maxCharacters: Int
) {
    // The caller's modifier, which here sets a fixed height, applies to the whole column, so the
    // label and the field share that height.
    Column(modifier = modifier) {
        // Shows an empty label when labelTheme or its text is null. A null theme is passed through
        // unchanged.
        ThemedLabel(text = labelTheme?.text ?: "", theme = labelTheme)
        // The character limit is handed to AccountTextField with the other settings. This
        // composable does not enforce it.
        AccountTextField(
            value = value,
            placeholder = placeholder,
            theme = theme,
            onValueChange = onValueChange,
            maxCharacters = maxCharacters
        )
    }
}

/**
 * Draws nothing when state, its product, or monogramRules is null.
 */
@Composable
fun ProductNote(
    moduleConfig: ModuleConfig,
    state: ProductState?,
    onProductNoteUpdated: (String) -> Unit
) {
    // The module config must carry VProductNote attributes; any other type makes this cast throw a
    // ClassCastException.
    val vProductNote = moduleConfig.newAttributes as VProductNote

    (state?.product?.monogramRules)?.let {
        // Composed only inside the let block, where it is the non-null monogram rules that supply
        // the character limit.
        Box(
            modifier = Modifier.padding(vProductNote.padding)
        ) {
            // A missing note shows as an empty field instead of null.
            val noteText = state?.note ?: ""

            // Only the enabled state is themed. Missing values fall back to a font size of 12,
            // text colour "#000000", border colour "#00FFFFFF", and a border width and corner
            // radius of 0. The border width is converted to an Int before use.
            val inputTheme =
                TextFieldTheme(
                    enabled = TextFieldTheme(
                        backgroundColor = vProductNote.backgroundColor?.color,
                        textStyle = TextStyle(
                            fontStyle = "normal",
                            fontSize = vProductNote.fontSize ?: 12,
                            textColor = vProductNote.fontColor?.color ?: "#000000",
                            false,
                            null,
                            1.0f,
                            null,
                            null
                        ),
                        borderStyle = BorderStyle(
                            color = vProductNote.borderColor?.color ?: "#00FFFFFF",
                            width = vProductNote.borderWidth?.toInt() ?: 0,
                            cornerRadius = vProductNote.borderRadius ?: 0,
                        ),
                        margin = Padding.empty
                    )
                )

            // The title has its own font settings, independent of the field. A missing font type
            // falls back to "regular", unlike the field's fixed "normal", and a missing size falls
            // back to 12.
            val labelTheme =
                LabelTheme(
                    text = vProductNote.titleText,
                    textAlignment = LabelAlignment.Start,
                    textStyle = TextStyle(
                        fontStyle = vProductNote.titleFontType ?: "regular",
                        fontSize = vProductNote.titleFontSize ?: 12,
                        textColor = vProductNote.titleFontColor?.color ?: "#000000",
                        false,
                        null,
                        1.0f,
                        null,
                        null
                    ),
                    padding = Padding.empty,
                    borderStyle = BorderStyle.empty,
                    backgroundColor = "#00FFFFFF",
                    null
                )

            // A module with no height gets 120 dp. Without a maxCharacters rule the limit becomes
            // Int.MAX_VALUE, which in practice means no limit.
            ProductNoteTextField(
                modifier = Modifier.height((moduleConfig.height ?: 120).dp),
                value = noteText,
                theme = inputTheme,
                onValueChange = onProductNoteUpdated,
                placeholder = vProductNote.hintText,
                labelTheme = labelTheme,
                maxCharacters = it.maxCharacters ?: Int.MAX_VALUE
            )
        }
    }
}
