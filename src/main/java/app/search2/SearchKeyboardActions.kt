/*
 * Handles the search keyboard action: non-empty captured text triggers onSearchClicked, then the
 * router, cast to VennNavigator, shows results for that text.
 */
package app.search2

import androidx.compose.foundation.text.KeyboardActionScope as b0_2
import app.theme.mapping.Router
import app.navigation.VennNavigator
import androidx.compose.ui.text.input.TextFieldValue as x_2

public class SearchKeyboardActions(
    val textState: x_2,
    val onSearchClicked: () -> Unit,
    val router: Router,
    val searchEnabled: Boolean
) : Function1<b0_2, Unit> {

    /**
     * scope is unused; the query is the textState fixed at construction.
     */
    public override fun invoke(scope: b0_2) {
        val textState = this.textState
        // Only search when the field holds some text
        if (textState.text.length > 0) {
            this.onSearchClicked.invoke()
            val query = textState.text
            (this.router as VennNavigator).showSearchResults(query, this.searchEnabled)
        }
    }
}
