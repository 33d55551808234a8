package app.login4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

// Empty content slot for VennTopBar.
val TopBarContent: @Composable RowScope.() -> Unit = {}
