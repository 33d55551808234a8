package config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import javax.inject.Inject
import loading.LoadingIndicator

/**
 * What the web screens share from the app's config: the loading animation shown while a page
 * loads, and the link handler that the top bar's themed items use.
 */
class AppSettings @Inject constructor(
    val vennConfig: VennConfig,
    val buttonLinker: ButtonLinker,
) {
    val loadingAnimation: LoadingAnimation
        get() = LoadingAnimation(vennConfig.getThemeConfig().loadingIndicatorColor.color)
}

/** The app's loading indicator, in the theme's loading indicator colour, centred in its space. */
class LoadingAnimation(private val colorHex: String?) {
    @Composable
    fun Content() {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            LoadingIndicator(color = colorHex)
        }
    }
}
