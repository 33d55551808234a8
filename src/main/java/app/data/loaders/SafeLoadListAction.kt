/*
 * Processes the bookmarks row modules, passing each URL and flow to a mode-0 UrlCollectLambda that
 * feeds ListLoadedSuspendLambda, and logs any Exception at debug level.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import timber.log.Timber

class SafeLoadListAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>) {
    suspend operator fun invoke() {
        try {
            repository.layoutDataLoader.processBookmarksRow(ids, UrlCollectLambda(repository, 0))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
