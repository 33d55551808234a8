package app.blog2

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

// Empty content for the VennTopBar slot
internal val TopBarSlot: @Composable RowScope.() -> Unit = {}
