package app.loyalty.tiers

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.input.VennTextField
import com.dorravex.model.theme.basket.TextFieldTheme

/** [all] dp of padding on every side (the product note module's padding, in dp). */
internal fun Modifier.padding(all: Int): Modifier = this.padding(all.dp)

/**
 * The product note's text field: [value] drawn on [theme] (its enabled look) with [placeholder]
 * while empty; an edit goes to [onValueChange] only while it stays within [maxCharacters].
 */
@Composable
fun AccountTextField(
    value: String,
    placeholder: String?,
    theme: TextFieldTheme,
    onValueChange: (String) -> Unit,
    maxCharacters: Int,
) {
    VennTextField(
        label = value,
        theme = theme,
        isError = false,
        errorMessage = null,
        hint = null,
        hintLabelTheme = null,
        placeholder = placeholder,
        errorLambda = { edited -> if (edited.length <= maxCharacters) onValueChange(edited) },
    )
}
