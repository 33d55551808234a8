package app.login

import Rp.B_2
import Rp.E0_2
import Rp.m0_2
import T2.e_2
import androidx.lifecycle.ViewModel
import config.VennConfig
import app.coroutine.state.UserPreferences
import app.util.event.AddressCallback
import preferences.VennSharedPreferences

public class StartScreenViewModel(
    internal val vennConfig: VennConfig,
    private val vennSharedPreferences: VennSharedPreferences,
    private val media3Cache: e_2
) : ViewModel() {
    internal val viewState: E0_2<ViewState> =
        B_2.c(ViewState(items = emptyList(), selectedItem = null))
    public val state: m0_2<ViewState> = m0_2(viewState)
    public fun processReviewsAndHeader(item: StartScreenItem) {
        (vennSharedPreferences as UserPreferences).setSelectedHomeScreen(item.linkConfig)
        val linkConfig = item.linkConfig
        // The selected home screen is saved even when null, but the view state only changes for a
        // non-null link.
        if (linkConfig != null) {
            // Compare-and-set loop: reread the state and retry so concurrent changes to items are
            // kept.
            do {
                val value = viewState.value
            } while (!viewState.j(value, value.copy(selectedItem = AddressCallback(linkConfig))))
        }
    }
}
