/*
 * Renders the full search top bar. A bordered, rounded field holds a search icon and either the
 * smart or the plain search bar, chosen by an app config flag. A clear icon appears only while a
 * non-empty query is being edited. A cancel button always closes the row. Border style and
 * background come from the search bar theme, and its enabled state fills in when the top-level
 * border is empty.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.search.ViewState
import app.ui.border.ThemeBorder
import app.util.EditorialDialogsKt
import app.util.PaddingModifier
import app.venn.util.AppUtils
import app.di.AppConfigLocal
import app.theme.mapping.Router
import app.image2.ImageKt
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.navbar.NavigationBarTheme
import consent.geo.VennConfig

@Composable fun RowScope.SearchTopBarContent( theme: NavigationBarTheme, state: ViewState, onQueryChange: (String) -> Unit, router: Router, onClose: () -> Unit, onValueChange: (String) -> Unit, focusState: FocusRequester, onFocus: () -> Unit ) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        val searchBar = theme.searchBarTheme
        // The top-level border wins unless it equals BorderStyle.empty; otherwise the enabled
        // state's border style is used, which may be null.
        val style = if (searchBar.border != BorderStyle.empty) searchBar.border else searchBar.enabled?.borderStyle
        val bg = searchBar.enabled?.backgroundColor
        // With no border style the field gets square corners; otherwise the corner radius is taken
        // from the style in dp.
        val shape = if (style != null) RoundedCornerShape(style.cornerRadius.dp) else RectangleShape
        // Weight 1 is applied before the border, so the field fills whatever width the clear icon
        // and cancel button leave.
        val fieldModifier = AppUtils.themedBackground(ThemeBorder.border(Modifier.weight(1f), style), bg, shape)
        Row(
            fieldModifier.padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icon = searchBar.searchIcon
            if (icon != null) ImageKt.NetworkImage(url = icon.url)
            // The bundled black search icon is the fallback, so exactly one icon shows, whether or
            // not the theme sets one.
            if (icon == null) Icon(
                painterResource(R.drawable.outline_search_24),
                null,
                PaddingModifier.themePadding(Modifier, searchBar.enabled?.padding).size(24.dp),
                Color.Black,
            )
            // The configuration read from the composition local is cast to VennConfig, and the
            // cast throws if another type is provided.
            val shopSmartSearch = (AppConfigLocal.localConfigManager.current as VennConfig).appConfig().shopSmartSearch
            // Only the smart search bar receives the focus requester and the onFocus callback; the
            // plain bar gets just the text state, callbacks and suggestions.
            if (shopSmartSearch) SearchBarKt2.SmartSearchBar(router = router, state = state.textFieldValue, query = onValueChange, onClear = onQueryChange, autoSuggestions = state.suggestions, focusState = focusState, onFocus = onFocus)
            else SearchBarKt2.SearchBar(router = router, state = state.textFieldValue, query = onValueChange, onClear = onQueryChange, autoSuggestions = state.suggestions)
        }

        // Shown only when all three conditions hold. For example, a focused field holding "ab"
        // while not loading shows the icon, and tapping it calls onQueryChange with an empty
        // string.
        if (state.isFocused && !state.isLoading && state.textFieldValue.text.length > 0)
        Icon(painterResource(R.drawable.ic_close_sheet), null, Modifier.clickable { onQueryChange("") }.size(28.dp).padding(end = 12.dp))

        EditorialDialogsKt.SearchCancelButton(state, router, onClose)
    }
}
