/*
 * Keeps the loyalty screen state, starting as loading with no data. The summary extension
 * functions read repository and write state.
 */
package app.loyalty

import androidx.lifecycle.ViewModel
import config.VennConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import loyalty.LoyaltyRepository

@HiltViewModel
class LoyaltyViewModel @Inject constructor(
    internal val repository: LoyaltyRepository,
    private val vennConfig: VennConfig,
) : ViewModel() {
    /**
     * Writable only inside the module; the UI sees it read-only through uiState.
     */
    internal val state = MutableStateFlow(ViewState(isLoading = true, data = null))
    val uiState = state.asStateFlow()
}
