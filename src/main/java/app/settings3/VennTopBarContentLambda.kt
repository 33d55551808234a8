/*
 * Empty composable top-bar content that draws nothing in its TopBarScope.
 */
package app.settings3

import androidx.compose.runtime.Composable
import app.ui.content.TopBarScope

val VennTopBarContentLambda: @Composable TopBarScope.() -> Unit = {
}
