package app.loyalty

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.components.textBlock
import app.ui.content.TopBarScope

/**
 * Static singleton lambdas for content items that don't capture outer variables.
 */
object ContentLambda {
    /**
     * Shows the same placeholder text the transactions screen uses when the list is null or empty.
     */
    val transactionsItem: (@Composable LazyItemScope.() -> Unit) = {
        textBlock("No transactions")
    }

    // The top bar shows no extra content.
    val vennTopBar: (@Composable TopBarScope.() -> Unit) = {
    }
}
