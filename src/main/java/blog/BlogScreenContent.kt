/*
 * Builds the blog screen's Compose layout from the fragment's view model state. The blog theme
 * comes from the theme and info locals. The title is taken from the first tab bar item of type
 * Blog and falls back to a string resource when there is no such item or its title is null. A
 * Scaffold places a product top bar with that theme and title above BlogScreenBody, which receives
 * the collected state.
 */
package blog

import com.dorravex.android.R

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.product.ProductComposable
import app.di.ConfigManager
import app.lambda.BlogScreenBody
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.TabBarItemType
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import locals.LocalVennConfig

@Composable
internal fun BlogScreenContent(fragment: BlogFragment) {
    val state = fragment.viewModelDelegate.value.uiState.collectAsState()
    val blogTheme =
        VennStyles.getTheme<BlogTheme>(LocalThemeConfig.current.blogTheme, LocalInfoConfig.current, ScreenConfigurations.BlogTheme).theme

    val blogString = (LocalVennConfig.current as ConfigManager).getInfoConfig().vennTabBarItems?.firstOrNull { it.tabBarType == TabBarItemType.Blog }?.title
        ?: fragment.getString(R.string.res_app_jetpack_BlogTitle)

    Scaffold(
        topBar = {
            ProductComposable(blogTheme, fragment, blogString, 10).invoke(currentComposer, 0)
        },
        content = { BlogScreenBody(blogTheme, state, fragment) },
    )
}
