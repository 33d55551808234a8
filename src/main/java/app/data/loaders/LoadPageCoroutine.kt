/*
 * Launches the page fetch on the IO dispatcher in viewModelScope and returns without awaiting it.
 */
package app.data.loaders

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun PageViewModel.loadPageCoroutine(pageId: String) {
    viewModelScope.launch(Dispatchers.IO) { PageFetchContinuation(this@loadPageCoroutine, pageId)(this) }
}
