package app.synerix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Returns this modifier unchanged.
 */
@Composable
fun Modifier.passthrough(): Modifier = this
