/*
 * Supplies a shared composable row lambda that emits nothing.
 */
package app.login2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object VennTopBarContent {
    val instance: @Composable RowScope.() -> Unit = {}
}
