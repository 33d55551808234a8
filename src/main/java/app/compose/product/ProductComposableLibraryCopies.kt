package app.compose.product

// A library's lambda that the minifier merged into ProductComposable (kind 1: a Scaffold in a
// ComposeView-hosted dialog, over the library's minified screen state `Eg.r0_2` and its content
// lambda `Af.u_2`, neither of which the project has). Nothing in the project constructs kind 1;
// it reaches the library's non-public parts, so this file stays out of the build. The branch is
// kept as it stood in `ProductComposable.invoke`'s `when`.

import Eg.r0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.ComposeView
import app.compose.call

@Suppress("UNCHECKED_CAST")
internal fun productComposableLibraryCase(kind: Int, data: Any?, owner: Any?, handler: Any?, p1: Any?, p2: Any?): Any? {
    when (kind) {
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val view = handler as ComposeView
                    val screenState = data as r0_2
                    val dialogState = owner as MutableState<Any?>
                    val content = composableLambda(composer, 23426244, true, u_2(screenState, dialogState, view, 3))
                    composer.call { Scaffold(content = content as @Composable (PaddingValues) -> Unit) }
                }
            }
    }
    return Unit
}
