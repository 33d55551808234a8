package app.blog2

import androidx.compose.runtime.Composable

/** The blog post bar's fixed slots: its title slot stays empty (the page's own title view shows the title). */
internal object LoadingState2 {
    val content: @Composable () -> Unit = {}
}
