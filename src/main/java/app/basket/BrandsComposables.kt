package app.basket

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The material3 Scaffold for BrandsScreenContent (Java can't call it: its Color parameters give it
 * a mangled name; its slots return Any? so that Java's ComposableLambda fits them), with the top bar, container color and content that the screen gives.
 */
@Composable
fun BrandsScaffold(topBar: @Composable () -> Any?, containerColor: Long, content: @Composable (PaddingValues) -> Any?) {
    Scaffold(topBar = { topBar() }, containerColor = Color(containerColor.toULong()), content = { content(it) })
}
