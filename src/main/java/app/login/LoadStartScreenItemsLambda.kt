/*
 * Builds start-screen items from the theme's images and stores them in the view model's state. The
 * theme is resolved from the config manager's start-screen theme and info config. A missing theme
 * or image list yields an empty item list.
 */
package app.login

import kotlinx.coroutines.CoroutineScope
import app.di.ConfigManager
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.startscreen.StartScreenTheme

@Suppress("ImplicitUnitReturnType", "LongParameterList")
internal class LoadStartScreenItemsLambda(
    private val viewModel: StartScreenViewModel
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
        val config = viewModel.vennConfig as ConfigManager
        val theme = VennStyles.getTheme(
            config.getThemeConfig().startScreenTheme,
            config.getInfoConfig(),
            ScreenConfigurations.StartScreen
        ).theme as StartScreenTheme?
        // Only images with a non-blank URL become items
        val items = theme?.images?.mapNotNull { image ->
            val url = image.url
            if (url != null && !url.isBlank()) {
                StartScreenItem(image.url!!, image.link)
            } else {
                null
            }
        } ?: emptyList()
        // Retries the compare-and-set until no concurrent update intervenes, so other fields such
        // as selectedItem keep their latest values.
        do {
            val value = viewModel.viewState.value
        } while (!viewModel.viewState.compareAndSet(value, value.copy(items = items)))
    }
}
