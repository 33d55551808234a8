/*
 * Supplies row content for one of exactly two shared instances, since the constructor is private:
 * topBar (kind 0) draws nothing, and button (kind 1) draws "OK" text.
 */
package app.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.material.Text

internal class SwitchableContent private constructor(
    private val kind: Int
) {
    @Composable
    fun invoke(p1: RowScope) {
        when (kind) {
            0 -> { /* no-op */ }
            else -> Text("OK")
        }
    }

    companion object {
        val topBar = SwitchableContent(0)
        val button = SwitchableContent(1)
    }
}
