/*
 * Loads category grids for the given modules through a mode-1 UrlCollectLambda, which logs errors
 * per result, and swallows any Exception after debug logging.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import timber.log.Timber

class SafeLoadCategoryAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>) {
    suspend operator fun invoke() {
        try {
            repository.layoutDataLoader.fetchCategoryGrids(ids, UrlCollectLambda(repository, 1))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
