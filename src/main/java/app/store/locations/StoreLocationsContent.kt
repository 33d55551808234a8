/*
 * Builds the screen from the fragment it is given. Loading state from the fragment's view model is
 * collected as Compose state, and a theme is resolved from the config. A Scaffold then shows a top
 * bar and the main layout, with every user action routed back to fragment methods.
 */
package app.store.locations

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.di.ConfigManager
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles

/**
 * Compose content of the store locations screen.
 */
internal class StoreLocationsContent(
    val viewModel: StoreLocationsFragment,
) {
    @Composable
    operator fun invoke() {
        // Reading through the delegate makes this function recompose whenever loadingFlow emits a
        // new value.
        val loadingState by viewModel.storeLocationsViewModel.loadingFlow.collectAsState()
        // vennConfig is cast to ConfigManager twice, so a config of any other type throws
        // ClassCastException during composition.
        val basketConfig = VennStyles.getTheme(
            (viewModel.vennConfig as ConfigManager).themeConfig.storeLocationsTheme,
            (viewModel.vennConfig as ConfigManager).infoConfig,
            ScreenConfigurations.StoreSelector
        ).theme

        // getFilteredList is called directly each time the content lambda runs and is not
        // observed. Only other state changes, such as loadingFlow, cause it to be read again.
        Scaffold(
            topBar = {
                StoreLocationsTopBar(
                    theme = basketConfig,
                    onClose = viewModel::dismiss
                )
            },
            content = { paddingValues ->
                val loadingState = loadingState
                StoreLocationsLayout(
                    uiState = loadingState,
                    scaffoldPadding = paddingValues,
                    theme = basketConfig,
                    filteredList = viewModel.getFilteredList(),
                    onSearchChanged = viewModel::searchStoreLocation,
                    onClearSearch = viewModel::clearSearchValue,
                    dismiss = viewModel::dismiss,
                    onLatProvided = viewModel::onLatProvided,
                    onLngProvided = viewModel::onLngProvided,
                    selectNearbyStore = viewModel::findNearbyStore
                )
            }
        )
    }

}
