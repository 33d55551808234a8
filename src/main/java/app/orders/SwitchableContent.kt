package app.orders

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.compose.components.F2_2

internal class SwitchableContent private constructor(
    private val kind: Int
) {
    @Composable
    fun invoke(p1: RowScope) {
        // Any kind other than 0 renders the "OK" text; only the two companion instances exist,
        // since the constructor is private.
        when (kind) {
            0 -> { /* no-op */ }
            else -> F2_2.b("OK")
        }
    }

    companion object {
        val topBar = SwitchableContent(0)
        val button = SwitchableContent(1)
    }
}
