package app.ui.content

import androidx.compose.foundation.layout.RowScope

/** The scope that a screen's top bar content is laid out in: the bar's row. */
typealias TopBarScope = RowScope
