/*
 * Holds start-screen state and records the user's item choice. The choice is saved to preferences
 * even when the item has no link. Only a linked item updates selectedItem in the exposed state.
 */
package app.login

import androidx.lifecycle.ViewModel
import app.account.AccountStateHolder
import config.VennConfig
import app.coroutine.state.UserPreferences
import app.util.event.AddressCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import preferences.VennSharedPreferences

public class StartScreenViewModel(
    internal val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    internal val accountStateHolder: AccountStateHolder
) : ViewModel() {
    /**
     * Starts empty. LoadStartScreenItemsLambda fills items and processReviewsAndHeader sets
     * selectedItem, each through a compare-and-set loop.
     */
    internal val viewState: MutableStateFlow<ViewState> =
        MutableStateFlow(ViewState(items = emptyList(), selectedItem = null))
    public val state: StateFlow<ViewState> = viewState.asStateFlow()
    public fun processReviewsAndHeader(item: StartScreenItem) {
        (vennSharedPreferences as UserPreferences).setSelectedHomeScreen(item.linkConfig)
        val linkConfig = item.linkConfig
        if (linkConfig != null) {
            do {
                val value = viewState.value
            } while (!viewState.compareAndSet(value, value.copy(selectedItem = AddressCallback(linkConfig))))
        }
    }
}
