package app.homepage

import app.di.ConfigManager
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.UserPageInputData
import kotlinx.coroutines.flow.update

class LoadHomepagesCoroutine internal constructor(
    private val useSecondary: Boolean,
    private val viewModel: PageViewModel,
    private val pageData: PageData,
) {

    suspend operator fun invoke() {
        if (!useSecondary) {
            val homepages = (viewModel.vennConfig as ConfigManager).infoConfig.homepages
            // Every configured homepage is filtered and published with index 0 for theme lookups.
            val loaded = homepages.map { viewModel.layoutDataLoader.filterVisibleModules(it, null) }
            viewModel.publish(loaded, 0)
        } else {
            // Only the secondary homepage is loaded; its index also selects the theme variant
            val index = (viewModel.vennConfig as ConfigManager).infoConfig.secondaryHomepageIndex
            // Throws IndexOutOfBoundsException if secondaryHomepageIndex is outside the configured
            // homepages.
            val original = (viewModel.vennConfig as ConfigManager).infoConfig.homepages[index]
            val filtered = viewModel.layoutDataLoader.filterVisibleModules(original, null)
            viewModel.publish(listOf(filtered), index)
        }
    }

    /**
     * The whole state is replaced, so the user input is reset to empty input; the tab index is always 0.
     */
    private fun PageViewModel.publish(loaded: List<List<ModuleConfig>>, index: Int) {
        uiState.update { current ->
            val homepageTheme = (vennConfig as ConfigManager).themeConfig.homepageTheme
            val navigationBar = homepageTheme?.navigationBar
            val homepageSwitcher = navigationBar?.homepageSwitcher
            HomepageData(
                items = loaded,
                themeSwitcher = homepageSwitcher?.getOrNull(index),
                navLogo = homepageTheme?.logoOverride(index),
                topBarTheme = homepageTheme?.getNavBarTheme(index),
                pageData = pageData,
                userPageInputData =  UserPageInputData(null),
                // The basket count is the one thing kept from the replaced state.
                basketItemCount = (current as? HomepageData)?.basketItemCount ?: 0,
            )
        }

        // Each loaded page's modules are then loaded, in page order, after the new state is
        // published.
        loaded.forEach { refreshAll(it) }
    }

}
