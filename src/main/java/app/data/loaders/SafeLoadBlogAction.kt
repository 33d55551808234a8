/*
 * Loads blog post carousels for the given modules, collecting each one's flow with a mode-0
 * SuspendBlogUrlLambda, and logs any Exception instead of rethrowing it.
 */
package app.data.loaders

import com.dorravex.model.config.ModuleConfig
import timber.log.Timber

class SafeLoadBlogAction(private val repository: PageViewModel, private val ids: List<ModuleConfig>) {
    suspend operator fun invoke() {
        try {
            repository.layoutDataLoader.fetchBlogPostCarousels(ids, SuspendBlogUrlLambda(repository, 0))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
