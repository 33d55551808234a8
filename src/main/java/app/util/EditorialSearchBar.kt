@file:JvmMultifileClass
@file:JvmName("EditorialDialogsKt")

package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusRequester
import app.search.ViewState
import app.search2.SearchBar as NavigationSearchBar
import app.theme.mapping.Router
import config.ButtonLinker

/**
 * The editorial screens' search bar: the shop's navigation search bar over [state], with search
 * enabled; [onCancelClicked] and [onSearchClicked] are called back as that bar calls them.
 */
@Composable
fun SearchBar(
    state: ViewState,
    buttonLinker: ButtonLinker,
    router: Router,
    isVisible: Boolean,
    onSearchBarClick: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit,
    onFocusRequester: FocusRequester,
    onCancelClicked: () -> Unit,
    onSearchClicked: () -> Unit,
) {
    NavigationSearchBar(
        state, buttonLinker, router, isVisible, onSearchBarClick, onValueChanged, onFocusRequester,
        true, onCancelClicked, onSearchClicked, currentComposer, 0
    )
}
