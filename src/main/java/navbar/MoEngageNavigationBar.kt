package navbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.ImeAction
import app.ui.compose.applyBorder
import app.ui.label.ThemedLabel
import com.dorravex.model.theme.navbar.NavigationBarTheme
import config.ButtonLinker
import search.SearchState
import app.theme.mapping.Router
import spacing.padding
import topbar.VennTopBar

/**
 * A screen's navigation bar from [theme] with [content] (its actions and search bar) in a row in
 * its middle; the theme's own items open their links through [buttonLinker]. A screen without a
 * navigation bar ([noNavigationBar]) draws nothing.
 */
@Composable
fun MoEngageNavigationBar(
    theme: NavigationBarTheme,
    buttonLinker: ButtonLinker,
    noNavigationBar: Boolean,
    content: @Composable RowScope.() -> Unit,
) {
    if (noNavigationBar) return
    VennTopBar(
        navigationBarTheme = theme,
        buttonLinker = buttonLinker,
        title = { Row(verticalAlignment = Alignment.CenterVertically, content = content) },
    )
}

/**
 * The navigation bar's search field in the theme's search bar style: the query of [state] (the
 * placeholder while it is empty), each edit's text handed to [onValueChanged], focus changes to
 * [onSearchBarClick] (true when focused), focus requests through [onFocusRequester], and the
 * keyboard's search action to [onSearchClicked], after which [router] opens the results of the
 * typed query (as the other search bars do), when there is one.
 */
@Composable
fun MoEngageNavigationBarSearchBar(
    theme: NavigationBarTheme,
    state: SearchState,
    onSearchBarClick: (Any?) -> Unit,
    onValueChanged: (Any?) -> Unit,
    onFocusRequester: FocusRequester,
    onSearchClicked: () -> Unit,
    router: Router,
) {
    val searchBarTheme = theme.searchBarTheme
    BasicTextField(
        value = state.searchQuery,
        onValueChange = { onValueChanged(it.text) },
        modifier = Modifier
            .applyBorder(searchBarTheme.border)
            .padding(searchBarTheme.padding)
            .focusRequester(onFocusRequester)
            .onFocusChanged { onSearchBarClick(it.isFocused) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = {
            onSearchClicked()
            if (state.searchQuery.text.isNotEmpty()) router.showSearchResults(state.searchQuery.text, false)
        }),
        decorationBox = { innerTextField ->
            Box {
                if (state.searchQuery.text.isEmpty()) {
                    searchBarTheme.placeholder?.let { ThemedLabel(text = it.text.orEmpty(), theme = it) }
                }
                innerTextField()
            }
        },
    )
}
