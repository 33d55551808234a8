/*
 * Jumps the wrapped Compose scroll state to offset zero, suspending until the move is applied.
 */
package app.productpage

import androidx.compose.foundation.ScrollState as I0_2

internal class InitialLoadAction(private val contentScope: I0_2) {
    suspend operator fun invoke() {
        contentScope.scrollTo(0)
    }
}
