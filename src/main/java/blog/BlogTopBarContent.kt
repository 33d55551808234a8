package blog

import androidx.compose.runtime.Composable
import app.ui.content.TopBarScope

/**
 * Provides an empty top bar slot, so this screen adds no top bar content.
 */
object BlogTopBarContent {
    @Composable
    operator fun TopBarScope.invoke() {
        // Nothing is shown in this top bar slot
    }
}
