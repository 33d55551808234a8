package app.separator

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.call
import app.compose.components.Separator
import com.dorravex.model.theme.base.ListSeparatorTheme

/** The themed separator line as app.compose2.ProductCellKt calls it, in the Compose compiler's shape. */
object Separators {

    /** [Separator] in [theme]; a null modifier is the empty one. */
    fun separator(
        modifier: Modifier?,
        theme: ListSeparatorTheme?,
        composer: Composer,
        @Suppress("UNUSED_PARAMETER") changed: Int,
        @Suppress("UNUSED_PARAMETER") default: Int,
    ) = composer.call { Separator(modifier = modifier ?: Modifier, theme = theme) }
}
