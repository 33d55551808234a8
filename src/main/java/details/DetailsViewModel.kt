package details

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The details screen's view model: its create action marks [uiState] and then runs [createDetails] on
 * the view model's scope.
 */
abstract class DetailsViewModel : ViewModel() {
    val uiState = MutableStateFlow(DetailsUiState())

    abstract suspend fun createDetails()
}
