/*
 * Builds the blog screen's top bar. It resolves the blog theme from the current theme and info
 * configuration, passes its navigation-bar part and the fragment's button linker to AccountForm,
 * then styles the fragment's title text view with the bar's title theme.
 */
package app.blog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.blog.BlogTheme

import app.styling.applyLabelTheme
import locals.LocalInfoConfig
import locals.LocalThemeConfig
import app.navigation.AccountForm
import app.basket3.ScreenBarContent

@Composable
public fun BlogTopBarContent(fragment: BlogPostFragment) {
    // A null theme is carried forward as null, and every later theme lookup uses safe calls.
    val theme = VennStyles.getTheme(
        LocalThemeConfig.current.blogTheme,
        LocalInfoConfig.current,
        ScreenConfigurations.BlogTheme,
    ).theme as BlogTheme?
    val navigationBarTheme = theme?.navigationBar
    val buttonLinker = fragment.buttonLinker
    AccountForm(
        navigationBar = navigationBarTheme,
        buttonLinker = buttonLinker,
        onClickBlogBack = remember(fragment) { BackNavigationAction(fragment, 0) },
        onClickProductBag = if (theme?.navigationBar?.options?.leading.isNullOrEmpty()) {
            { ScreenBarContent(5, fragment.viewModel, theme)(this, currentComposer, 0) }
        } else null,
        isLoaded = LoadingState2.content,
    )
    val labelTheme = theme?.navigationBar?.title
    val binding = fragment.binding
    applyLabelTheme(
        binding.titleTextView,
        labelTheme,
        fragment.themeTypefaces
    )
}
