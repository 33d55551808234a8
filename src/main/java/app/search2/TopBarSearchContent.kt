/*
 * Produces a RowScope content lambda for a top bar: a themed search field followed by the
 * navigation bar icons. The field row takes its background, border and padding from
 * searchBarTheme, shows the search icon and hands the query, placeholder, focus requester and
 * callbacks to SearchBar. The icons receive searchEnabled and onSearchIconClick.
 */
package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import app.search.ViewState
import app.theme.mapping.Router
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import app.image2.ThemedImage as RemoteImage
import util.applyBorder as backgroundWithBorder
import spacing.padding as themePadding

/**
 * Returns the content instead of composing it, so the caller decides which row it fills.
 */
fun topBarSearchContent(
    navigationBarTheme: NavigationBarTheme,
    searchState: ViewState,
    router: Router,
    searchEnabled: Boolean,
    onSearchIconClick: () -> Unit,
    themeConfig: ThemeConfig,
    onSearchBarClick: (FocusState) -> Unit,
    onValueChanged: (String) -> Unit,
    onFocusRequester: FocusRequester,
    onSearchClicked: () -> Unit
): @Composable RowScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The weight makes this row take whatever width NavigationBarIcons leaves, since weighted
        // children are measured after unweighted ones. The enabled style's border wins here, and
        // searchBarTheme.border is only the fallback, the reverse of the order in SearchBarKt.
        // Without themed padding, the field gets 4 on the left and right.
        Row(
            modifier = Modifier
                .weight(1f)
                .backgroundWithBorder(
                    navigationBarTheme.searchBarTheme.enabled?.backgroundColor,
                    navigationBarTheme.searchBarTheme.enabled?.borderStyle
                        ?: navigationBarTheme.searchBarTheme.border
                )
                .themePadding(navigationBarTheme.searchBarTheme.padding ?: Padding(left = 4, right = 4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null searchFieldShowSearchIcon counts as true, so the icon shows unless the config
            // turns it off.
            RemoteImage(
                modifier = Modifier
                    .themePadding(navigationBarTheme.searchBarTheme.enabled?.padding)
                    .size(24.dp),
                url = navigationBarTheme.searchBarTheme.searchIcon?.url,
                fallbackResId = 2131231831,
                visible = themeConfig.searchFieldShowSearchIcon ?: true,
                // The bundled placeholder icon is tinted only when no themed search icon is set
                colorFilter = if (navigationBarTheme.searchBarTheme.searchIcon == null) {
                    ColorFilter.tint(Color.Black)
                } else {
                    null
                }
            )
            // Only onSearchClicked is passed by name, so the parameters between it and the focus
            // requester keep their defaults, unlike the smart-search call in SearchBarKt.
            SearchBar(
                router,
                searchState.searchQuery,
                onSearchBarClick,
                onValueChanged,
                searchState.searchPlaceholder,
                onFocusRequester,
                onSearchClicked = onSearchClicked
            )
        }
        // Placed after the weighted field, so the icons keep their own width and the field narrows
        // to fit them.
        NavigationBarIcons(searchState, router, searchEnabled, onSearchIconClick, currentComposer, 0)
    }
}
