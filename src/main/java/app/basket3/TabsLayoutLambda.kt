/*
 * Holds Compose lambdas for the tabs layout: a top bar action slot that draws nothing, and a row
 * modifier taking full weight.
 */
package app.basket3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val emptyTopBarActions: @Composable RowScope.() -> Unit = {}

internal fun RowScope.fillWeightModifier(): @Composable Modifier.() -> Modifier = { weight(1.0f) }
