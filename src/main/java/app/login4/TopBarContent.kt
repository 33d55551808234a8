package app.login4

import androidx.compose.runtime.Composable
import app.ui.content.TopBarScope

// Empty content slot for VennTopBar.
val TopBarContent: @Composable TopBarScope.() -> Unit = {}
