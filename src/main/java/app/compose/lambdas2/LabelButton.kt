package app.compose.lambdas2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.base.LabelTheme

/** A themed label that acts as a button: [buttonText] in [labelTheme], [onButtonClick] on a tap. */
@Composable
fun LabelButton(
    modifier: Modifier,
    buttonText: String,
    labelTheme: LabelTheme?,
    onButtonClick: () -> Unit,
) {
    ThemedLabel(modifier = modifier, text = buttonText, theme = labelTheme, onClick = onButtonClick)
}
