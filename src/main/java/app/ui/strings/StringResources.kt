package app.ui.strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import com.dorravex.model.theme.base.LabelTheme
import androidx.compose.ui.res.stringResource

/** The app's string resources as the order screens read them in composition. */
object StringResources {
    @Composable
    fun get(@StringRes id: Int): String = stringResource(id)

    @Composable
    fun format(@StringRes id: Int, vararg args: Any): String = stringResource(id, *args)

    /** The text with its first "%@" placeholder filled with [arg]. */
    fun String.formatWith(arg: String): String = replaceFirst("%@", arg)

    /** The text with its "%@" placeholders filled with [args] in order ([themes], the args' label themes, are not applied). */
    fun String.formatArgs(args: Array<AnnotatedString>, themes: List<LabelTheme?>): AnnotatedString =
        buildAnnotatedString {
            val parts = this@formatArgs.split("%@")
            parts.forEachIndexed { index, part ->
                append(part)
                if (index < parts.lastIndex) args.getOrNull(index)?.let { append(it) }
            }
        }
}
