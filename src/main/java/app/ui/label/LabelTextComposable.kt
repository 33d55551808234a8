package app.ui.label

import P.B0_2
import androidx.compose.foundation.layout.v
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextCase
import app.gallery2.ComponentLambda
import extensions.conditional
import app.product.ui4.ChatWindowHolder
import java.util.Locale
import v1.k_2

/**
 * Composable that renders a label with text styling and alignment.
 */
class LabelTextComposable(
    private val enabled: Boolean,
    private val theme: LabelTheme?,
    private val defaultMaxLines: Int,
    private val text: String,
    private val defaultKerning: Int,
    private val textAlign: k_2?,
    private val overflow: Int,
) {
    @Composable
    operator fun invoke(scope: B0_2) {
        // Theme values win when set: maxLine over defaultMaxLines, textKerning over
        // defaultKerning.
        Text(
            modifier =
                Modifier
                    .v()
                    .conditional(enabled, null, ComponentLambda(scope, 3)),
            // Use theme's maxLine if configured, otherwise default
            maxLines = theme?.maxLine ?: defaultMaxLines,
            text =
                when {
                    // If explicit text case is specified, use it
                    theme?.textStyle?.textCase == TextCase.UpperCase -> text.uppercase(Locale.getDefault())
                    // Lower and Title case use Locale.ROOT, while upper case follows the device's
                    // default locale.
                    theme?.textStyle?.textCase == TextCase.LowerCase -> text.lowercase(Locale.ROOT)
                    // An explicit textCase always takes precedence, so capitalise is checked only
                    // when textCase is none of these three.
                    theme?.textStyle?.textCase == TextCase.Title -> {
                        // Title case: capitalize first letter of each word
                        text.lowercase(Locale.ROOT).split("(?=\\W)|(?<=\\W)".toRegex()).joinToString("") {
                            // The split keeps every non-word character as its own piece, so
                            // "hello-WORLD foo" becomes "Hello-World Foo".
                            it.replaceFirstChar { char -> char.uppercase(Locale.ROOT) }
                        }
                    }
                    // Fall back to capitalise flag if no explicit text case
                    theme?.textStyle?.capitalise == true -> text.uppercase(Locale.getDefault())
                    else -> text
                },
            textAlign = textAlign,
            style =
                ChatWindowHolder.toComposeTextStyle(
                    theme?.textStyle,
                    theme?.textAlignment,
                    theme?.textStyle?.textKerning?.toInt() ?: defaultKerning,
                ),
            overflow = overflow,
        )
    }
}
