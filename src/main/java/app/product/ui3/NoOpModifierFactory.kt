package app.product.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Conditional modifier that returns the given modifier unchanged. */
class NoOpModifierFactory {
    /**
     * Stands in where a conditional modifier is expected but nothing should change.
     */
    @Composable
    operator fun invoke(modifier: Modifier): Modifier = modifier
}
