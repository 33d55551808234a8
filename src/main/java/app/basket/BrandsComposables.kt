package app.basket

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The material3 Scaffold for BrandsScreenContent (Java can't call it: its Color parameters give it
 * a mangled name), with the top bar, container color and content that the screen gives.
 */
@Composable
fun BrandsScaffold(topBar: @Composable () -> Unit, containerColor: Long, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, containerColor = Color(containerColor.toULong()), content = content)
}
