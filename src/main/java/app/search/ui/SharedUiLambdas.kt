package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.content.TopBarScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll

/**
 * Shared composable lambdas: empty top bar content and a scrolling modifier.
 */
object SharedUiLambdas {
    /**
     * Empty top bar content, for screens that show nothing in the bar.
     */
    val topBarLambda: @Composable TopBarScope.() -> Unit = {}

    /**
     * Applied to the receiver modifier, adding scrolling with a remembered position.
     */
    val conditionalModifierLambda: @Composable Modifier.() -> Modifier = {
        verticalScroll(rememberScrollState())
    }
}
