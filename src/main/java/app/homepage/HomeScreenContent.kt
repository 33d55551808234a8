/*
 * Draws the home page as a composable: a padded, full-size box with a nested-scroll connection,
 * the themed background image, then either a centred loading indicator or HomepageScreen. The
 * choice follows stateHolder's current value. With data, it copies the page's nav logo and theme
 * switcher into the caller's states during composition. It wraps several view-model callbacks in
 * remembered lambdas before passing them on with the caller's own callbacks.
 */
package app.homepage

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo
import locals.LocalThemeConfig
import app.home.ui.HomepageScreen
import app.image2.ThemedImage
import loading.LoadingIndicator
import modifiers.conditional
import app.di.ConfigManager
import app.coroutine.state.UserPreferences

class HomeScreenContent internal constructor(
    private val viewModel: PageViewModel,
    private val activity: Activity,
    private val stateHolder: MutableState<HomepageState>,
    private val pageTitle: String?,
    private val onItemClick: (ModuleItem) -> Unit,
    private val onTabSelected: (Int) -> Unit,
    private val onSearchChanged: (HomepageModule.SearchPosition) -> Unit,
    private val onFilterChanged: (List<HomepageModule.SearchOption.FacetGroup>) -> Unit,
    private val onSortChanged: (Int) -> Unit,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
    private val onAddToWishlist: (Boolean) -> Unit,
    private val onWishlistToggle: (Boolean) -> Unit,
    private val onProductOpened: (String) -> Unit,
    private val onBannerClicked: (String) -> Unit,
    private val onLinkClicked: (String) -> Unit,
    private val onCloseRequested: (Boolean) -> Unit,
    private val onShareRequested: (String) -> Unit,
    private val logoState: MutableState<HomepageThemeNavLogo?>,
    private val themeState: MutableState<HomepageSwitcherTheme?>,
    private val wishlistState: MutableState<List<HomepageModule.ProductHolder>?>,
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val listState = remember { mutableFloatStateOf(0f) }
        // Both are remembered, so the same float state and connection survive recomposition
        // instead of being rebuilt with a fresh zero each time.
        val nestedScrollConnection = remember { HomeNestedScrollConnection(listState, activity) }

        // The plain background colour is only drawn when no background image is configured
        val homepageTheme = (viewModel.vennConfig as ConfigManager).getThemeConfig().homepageTheme
        // Padding comes first, so the background and nested scrolling cover only the padded area.
        Box(
            modifier = Modifier
                .padding(paddingValues)
                .conditional(homepageTheme?.backgroundImage == null, null) { MainBackgroundModifier(this) }
                .fillMaxSize()
                .nestedScroll(nestedScrollConnection)
        ) {
            val backgroundImage = (viewModel.vennConfig as ConfigManager).getThemeConfig().homepageTheme?.backgroundImage
            // Drawn first in the Box, so it sits behind whichever state content follows; with no
            // configured image the url is null.
            ThemedImage(
                modifier = Modifier.fillMaxSize(),
                url = backgroundImage?.url,
                imageTheme = backgroundImage,
                contentScale = ContentScale.Crop,
            )

            // Only these two states draw content; any other value shows just the background.
            when (stateHolder.value) {
                is HomepageLoading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        LoadingIndicator(color = LocalThemeConfig.current.loadingIndicatorColor.color)
                    }
                }
                is HomepageData -> {
                    // The explicit cast is needed because a MutableState's value cannot be
                    // smart-cast.
                    val data = stateHolder.value as HomepageData

                    // Runs on every recomposition in the data state, so the caller's logo and
                    // switcher always match the latest loaded page.
                    logoState.value = data.navLogo
                    themeState.value = data.themeSwitcher

                    val customer = (viewModel.vennSharedPreferences as UserPreferences).customer
                    // Keyed on viewModel, so HomepageScreen receives the same function instances
                    // until the view model changes.
                    val onTabChange = remember(viewModel) { viewModel::onTabChange }
                    val onAddToWishlistClicked = remember(viewModel) { viewModel::onAddToWishlistClicked }
                    // Unkeyed, so the lambda is built once and keeps writing to the wishlistState
                    // captured on first composition.
                    val onWishlistChanged = remember {
                        { products: List<HomepageModule.ProductHolder>? -> wishlistState.value = products }
                    }
                    // The view model's tab changes before the caller's onTabSelected hears of it.
                    val onTabClick = remember(viewModel, onTabSelected) {
                        { index: Int ->
                            viewModel.onTabChange(index)
                            onTabSelected(index)
                        }
                    }
                    // The resulting callback takes no argument and always passes true.
                    val onAddToWishlistRequested = remember(onAddToWishlist) { { onAddToWishlist(true) } }

                    // Arguments are positional, so their order must match HomepageScreen's
                    // parameters. Swapping two callbacks of the same type, such as the String
                    // ones, would still compile but route events wrongly.
                    HomepageScreen(
                        data,
                        viewModel.vennConfig,
                        viewModel.localeProvider,
                        pageTitle,
                        onItemClick,
                        viewModel.priceCurrencyHandler,
                        viewModel.priceFormatter,
                        customer,
                        onTabChange,
                        onWishlistChanged,
                        onAddToWishlistClicked,
                        onTabClick,
                        onSearchChanged,
                        onFilterChanged,
                        onSortChanged,
                        onRefresh,
                        onRetry,
                        onAddToWishlistRequested,
                        onWishlistToggle,
                        onProductOpened,
                        onBannerClicked,
                        onLinkClicked,
                        onCloseRequested,
                        onShareRequested,
                    )
                }
            }
        }
    }

}
