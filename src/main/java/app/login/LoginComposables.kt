package app.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable

/**
 * The material3 Scaffold for LoginScreenContent (Java can't call it: its Color parameters give it
 * a mangled name; its content returns Any? so that Java's ComposableLambda fits it), with every slot
 * but the content at Scaffold's defaults, as the defaults mask did.
 */
@Composable
fun ContentScaffold(content: @Composable (PaddingValues) -> Any?) {
    Scaffold(content = { content(it) })
}
