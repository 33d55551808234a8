/*
 * Adds vertical scrolling to the given modifier, with scroll state remembered across
 * recompositions, so it can only be called from composition.
 */
package app.login3

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ConditionalModifierFactory {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        return modifier.verticalScroll(rememberScrollState())
    }
}
