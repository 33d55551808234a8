/*
 * Renders one Material Text inside a row, taking max lines, min lines, casing and kerning from an
 * optional LabelTheme and falling back to the constructor values where the theme or its fields are
 * null. An explicit text case in the theme wins over its capitalise flag. A non-null style
 * replaces the one built by ChatWindowHolder from the theme.
 */
package app.ui.label

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextCase
import app.product.ui4.ChatWindowHolder
import java.util.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * Composable that renders a label with text styling and alignment.
 */
class LabelTextComposable(
    private val enabled: Boolean,
    private val theme: LabelTheme?,
    private val defaultMaxLines: Int,
    private val text: String,
    private val defaultKerning: Int,
    private val textAlign: TextAlign?,
    private val overflow: TextOverflow,
    private val minLines: Int = 1,
    private val style: androidx.compose.ui.text.TextStyle? = null,
    private val onTextLayout: (androidx.compose.ui.text.TextLayoutResult) -> Unit = {},
) {
    // A RowScope is required because weight is only reachable inside a row scope, so the caller
    // must pass the scope of the Row that holds this label.
    @Composable
    operator fun invoke(scope: RowScope) {
        // The height always wraps the content, and when enabled is true the label also takes
        // weight 1 of the row's leftover width.
        Text(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .let { if (enabled) with(scope) { it.weight(1.0f, fill = true) } else it },
            // Use theme's maxLine if configured, otherwise default
            maxLines = theme?.maxLine ?: defaultMaxLines,
            text =
                when {
                    // If explicit text case is specified, use it
                    theme?.textStyle?.textCase == TextCase.UpperCase -> text.uppercase(Locale.getDefault())
                    // Lowercasing uses Locale.ROOT, so this result does not depend on the device
                    // locale.
                    theme?.textStyle?.textCase == TextCase.LowerCase -> text.lowercase(Locale.ROOT)
                    // The regex splits at zero-width points before and after each non-word
                    // character, so "hello world-now" becomes "hello", " ", "world", "-", "now".
                    theme?.textStyle?.textCase == TextCase.Title -> {
                        // Title case: capitalize first letter of each word
                        text.lowercase(Locale.ROOT).split("(?=\\W)|(?<=\\W)".toRegex()).joinToString("") {
                            // Each piece gets its first character uppercased, so the pieces join
                            // back as "Hello World-Now", and separators come through unchanged.
                            it.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }
                        }
                    }
                    // Fall back to capitalise flag if no explicit text case
                    theme?.textStyle?.capitalise == true -> text.uppercase(Locale.getDefault())
                    else -> text
                },
            textAlign = textAlign,
            minLines = theme?.minLines ?: minLines,
            onTextLayout = onTextLayout,
            style = style ?:
                ChatWindowHolder.toComposeTextStyle(
                    theme?.textStyle,
                    theme?.textAlignment,
                    theme?.textStyle?.textKerning?.toInt() ?: defaultKerning,
                ),
            overflow = overflow,
        )
    }
}
