package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.RowScope
import app.ui.scroll.ScrollModifiers

/**
 * Shared composable lambdas: empty top bar content and a scrolling modifier.
 */
object SharedUiLambdas {
    /**
     * Empty top bar content, for screens that show nothing in the bar.
     */
    val topBarLambda: @Composable RowScope.() -> Unit = {}

    /**
     * Applied to the receiver modifier, adding scrolling with a remembered position.
     */
    val conditionalModifierLambda: @Composable Modifier.() -> Modifier = {
        ScrollModifiers.scroll(this, ScrollModifiers.rememberScrollPosition(), false, true, true)
    }
}
