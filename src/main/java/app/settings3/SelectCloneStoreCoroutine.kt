/*
 * Applies a clone-store choice. It writes the choice into uiState and saves it to user
 * preferences. It then updates the stored language, switches locale, fires onCloneStoreSelected
 * and navigates back. When the choice equals the saved store, nothing after the uiState update
 * runs. Any failure other than cancellation is logged and swallowed.
 */
package app.settings3

import app.coroutine.state.UserPreferences
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun SettingsViewModel.selectCloneStoreCoroutine(
    scope: CoroutineScope,
    viewModel: SettingsViewModel,
    region: String
) {
    try {

        // The cast throws when cloneStore is not a ValueOption, for example HideAction; the catch
        // below logs that exception.
        uiState.update {
            it.copy(
                cloneStore = (uiState.value.cloneStore as ValueOption).copy(
                    value = region
                )
            )
        }

        val selectedCloneStore =
            (uiState.value.cloneStore as? ValueOption)?.value ?: return

        if (selectedCloneStore == (vennSharedPreferences as UserPreferences).selectedCloneStore) return

        (vennSharedPreferences as UserPreferences).selectedCloneStore = selectedCloneStore

        // Each async is awaited at once, so the language update finishes before the locale switch
        // starts.
        scope.async {
            viewModel.updateRegionCoroutine(
                region = region, viewModel = viewModel, countryCode = selectedCloneStore
            )
        }.await()

        scope.async {
            viewModel.refreshConfigCoroutine(viewModel = viewModel, region = region)
        }.await()

        // onCloneStoreSelected runs in viewModelScope, so navigating back does not wait for it.
        viewModelScope.launch {
            onCloneStoreSelected()
        }

        mutableEvents.emit(NavigateBack)
    } catch (e: Exception) {
        // Rethrowing keeps coroutine cancellation in effect instead of logging it as a failure.
        if (e is CancellationException) throw e
        Timber.e(e, "Clone store selection failed")
    }
}
