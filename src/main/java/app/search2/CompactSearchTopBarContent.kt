/*
 * Builds the compact search top bar as a 40dp row that takes the rest of its parent row's width.
 * It first works out one border style from the search bar theme. It then derives a bordered
 * background and padding from that style. An inner row holds an optional network icon and the
 * smart search bar. The top bar actions follow the inner row. The text and focus callbacks pass
 * straight through to SmartSearchBar.
 */
package app.search2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.search.ViewState
import app.theme.mapping.Router
import app.util.PaddingModifier
import app.venn.util.AppUtils
import app.image2.ImageKt
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.navbar.NavigationBarTheme
import app.ui.compose.BorderModifiers

@Composable fun RowScope.CompactSearchTopBarContent( theme: NavigationBarTheme, router: Router, state: ViewState, onQueryChange: (String) -> Unit, onValueChange: (String) -> Unit, focusState: FocusRequester, onClose: () -> Unit ) {
    Row(
        Modifier.weight(1f, true).height(40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val searchBar = theme.searchBarTheme
        // A top-level border equal to BorderStyle.empty counts as unset, so the enabled state's
        // border style is used instead; that fallback may itself be null.
        val zero = searchBar.border == BorderStyle.empty
        val border = if (zero) searchBar.enabled?.borderStyle else searchBar.border
        // The background is built before padding is chosen, so the padding applied below ends up
        // inside the bordered area.
        var modifier = AppUtils.borderedBackground(Modifier, searchBar.enabled?.backgroundColor, border)

        // Padding depends on the border kind. A root border with empty theme padding gets 8 on
        // every side, and a root border with other padding uses that padding. An underline border
        // always uses the theme padding. A null border, or one that is neither kind, gets no extra
        // padding.
        modifier = if (border != null && border.useRoot()) {
            if (searchBar.enabled?.padding == Padding.empty) {
                PaddingModifier.themePadding(modifier, Padding(8, 8, 8, 8))
            } else {
                PaddingModifier.themePadding(modifier, searchBar.enabled?.padding)
            }
        } else if (border != null && border.useUnderline()) {
            PaddingModifier.themePadding(modifier, searchBar.enabled?.padding)
        } else {
            modifier
        }

        // The inner row takes weight 9 of the outer row, which it shares with TopBarActions.
        Row(
            modifier.weight(9f).fillMaxHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
        ) {
            val icon = searchBar.searchIcon
            if (icon != null) ImageKt.NetworkImage(url = icon.url)
            SearchBarKt2.SmartSearchBar(router = router, state = state.textFieldValue, query = onQueryChange, onClear = onValueChange, autoSuggestions = state.suggestions, focusState = focusState, onFocus = onClose)
        }
        BorderModifiers.TopBarActions(theme, router)
    }
}
