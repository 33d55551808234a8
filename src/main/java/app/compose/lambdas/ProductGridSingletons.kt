package app.compose.lambdas

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import loading.LoadingIndicator
import locals.LocalThemeConfig

/** The product grid's fixed slots. */
object ProductGridSingletons {
    /** Shown while the grid's first page loads: the theme's loading indicator, centred. */
    val content: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
        }
    }
}
