package app.settings3

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

/**
 * Top bar content for this screen; intentionally renders nothing.
 */
val VennTopBarContentLambda: @Composable RowScope.() -> Unit = {
}
