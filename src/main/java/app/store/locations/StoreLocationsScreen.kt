package app.store.locations

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.booking.ui.ScreenContentLambda
import app.navigation.VennNavigator
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import loading.LoadingIndicator
import locals.LocalInfoConfig
import locals.LocalThemeConfig

/**
 * The store locator screen of [fragment]: its top bar (the theme's navigation bar) over a loading
 * indicator while the stores load, then the map and search of the loaded stores. Nothing is shown
 * below the bar for an error or when no store locations theme is configured.
 */
@Composable
fun StoreLocationsScreen(fragment: StoreLocationsFragment) {
    val theme = VennStyles.getTheme<StoreLocationsTheme>(
        LocalThemeConfig.current.storeLocationsTheme,
        LocalInfoConfig.current,
        ScreenConfigurations.StoreLocations,
    ).theme
    val viewModel = fragment.viewModel()
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = { ScreenContentLambda(19, theme, fragment).invoke(currentComposer, 0) },
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
            when (val current = state) {
                is StoreLocatorViewState.LOADING ->
                    LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
                is StoreLocationSuccess -> if (theme != null) {
                    StoreLocationScreens.storeLocationSearch(
                        theme,
                        current,
                        viewModel,
                        fragment.router as VennNavigator,
                        fragment.themeProvider,
                    )
                }
                else -> Unit
            }
        }
    }
}
