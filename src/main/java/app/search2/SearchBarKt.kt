/*
 * Builds the search screen's top area from the shop theme in LocalShopTheme: a VennTopBar holding
 * the title, a themed header label, and a bordered row that holds the search field. The border,
 * background and corner shape of that row come from searchBarTheme, with the enabled style as
 * fallback. The search icon is drawn only when the theme supplies one.
 * LocalInfoConfig.shopSmartSearch chooses between the full SearchBar field and SearchBarSimple,
 * which gets only the query, the placeholder and the click and change callbacks.
 */
@file:JvmName("SearchBarKt")

package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.search.ViewState
import app.theme.mapping.Router
import config.ButtonLinker
import app.ui.compose.applyBorder
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import app.image2.ThemedImage
import app.ui.label.ThemedLabel
import locals.LocalInfoConfig
import locals.LocalShopTheme
import util.applyBackground
import spacing.themePadding
import topbar.VennTopBar
import spacing.padding

/**
 * SearchBar - top bar with an embedded SearchField component.
 *
 * Contains: VennTopBar, an optional header label and the SearchField row.
 *
 * @param buttonLinker The ButtonLinker for handling navigation actions.
 * @param onValueChanged Callback when search query changes.
 */

@Composable
fun SearchBar(
    state: ViewState,
    buttonLinker: ButtonLinker,
    router: Router,
    searchEnabled: Boolean = true,
    onSearchBarClick: (FocusState) -> Unit,
    onValueChanged: (String) -> Unit,
    onFocusRequester: FocusRequester,
    onSearchClicked: () -> Unit
) {
    // The theme is read once into this value, and every part below styles itself from it.
    val navigationBarTheme = LocalShopTheme.current.navigationBarTheme
    Column {
        VennTopBar(
            navigationBarTheme = navigationBarTheme,
            buttonLinker = buttonLinker
        ) {
            Row { TopBarTitle(navigationBarTheme) }
        }
        // With no header configured, the label is still composed, with empty text and a null
        // theme.
        ThemedLabel(
            text = navigationBarTheme.searchBarTheme.header?.text ?: "",
            theme = navigationBarTheme.searchBarTheme.header
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Falls back to the enabled label's border when the search bar has none of its own
            val border = if (navigationBarTheme.searchBarTheme.border != BorderStyle.empty) {
                navigationBarTheme.searchBarTheme.border
            } else {
                navigationBarTheme.searchBarTheme.enabled?.borderStyle
            }
            val backgroundColor = navigationBarTheme.searchBarTheme.enabled?.backgroundColor
            // The background takes the border's corner radius, so a cornerRadius of 12 gives a 12
            // dp rounded shape. With no border from either source, the row keeps square corners.
            val shape = if (border != null) RoundedCornerShape(border.cornerRadius.dp) else RectangleShape
            // The theme's padding keeps its other sides, but the right side is always forced to
            // 10. A null theme padding stays null.
            Row(
                modifier = Modifier
                    .applyBackground(backgroundColor, shape)
                    .padding(navigationBarTheme.searchBarTheme.padding?.copy(right = 10))
                    .applyBorder(border),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val searchIcon = navigationBarTheme.searchBarTheme.searchIcon
                if (searchIcon != null) {
                    ThemedImage(url = searchIcon.url)
                }
                // Only the smart-search field gets the focus requester, the search-click callback
                // and a fixed padding of 7 on the left and right.
                if (LocalInfoConfig.current.shopSmartSearch) {
                    SearchBar(
                        router,
                        state.searchQuery,
                        onSearchBarClick,
                        onValueChanged,
                        state.searchPlaceholder,
                        onFocusRequester,
                        true,
                        Padding(left = 7, right = 7),
                        onSearchClicked
                    )
                } else {
                    SearchBarSimple(
                        router,
                        state.searchQuery,
                        onSearchBarClick,
                        onValueChanged,
                        state.searchPlaceholder
                    )
                }
            }
        }
    }
}
