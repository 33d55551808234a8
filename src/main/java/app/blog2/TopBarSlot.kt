package app.blog2

import androidx.compose.runtime.Composable
import app.ui.content.TopBarScope

// Empty content for the VennTopBar slot
internal val TopBarSlot: @Composable TopBarScope.() -> Unit = {}
