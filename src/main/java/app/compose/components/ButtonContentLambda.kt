/*
 * Composable callable that passes size, click handler and enabled flag to c_2.b in mode 0 and to
 * ChipKt.Chip for any other mode.
 */
package app.compose.components

import androidx.compose.material.c_2
import androidx.compose.runtime.Composable
import app.ui5.ChipKt

class ButtonContentLambda(
    val size: Long,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val mode: Int,
) {
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> c_2.b(size, onClick, enabled)
            else -> ChipKt.Chip(size, onClick, enabled)
        }
    }
}
