/*
 * Sets a composable's height to the theme's list cell height in dp, throwing when it is unset.
 */
package ui.menu

import locals.LocalShopTheme
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val ListHeightModifier: @Composable Modifier.() -> Modifier = {
    val height = LocalShopTheme.current.list?.cell?.height!!
    height(height.dp)
}
