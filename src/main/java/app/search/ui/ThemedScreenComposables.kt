package app.search.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The material Scaffold for the Java screen lambdas (ThemedScreenContent, BlogScreenContent,
 * settings3 ThemeContent), which can't call it themselves: its Color parameters give it a mangled
 * name. The slots return Any? so that Java's ComposableLambda fits them. A null modifier and a 0 background keep Scaffold's defaults, as the defaults mask did.
 */
@Composable
fun ThemedScaffold(
    modifier: Modifier?,
    topBar: @Composable () -> Any?,
    backgroundColor: Long,
    content: @Composable (PaddingValues) -> Any?,
) {
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = { topBar() },
        backgroundColor = if (backgroundColor == 0L) MaterialTheme.colors.background else Color(backgroundColor.toULong()),
        content = { content(it) },
    )
}
