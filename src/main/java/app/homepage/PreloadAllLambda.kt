package app.homepage

import com.dorravex.model.config.ModuleConfig
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

@Suppress("ImplicitUnitReturnType", "LongParameterList")
internal class PreloadAllLambda(
    private val repository: PageViewModel,
    private val modules: List<ModuleConfig>
) {
    public suspend operator fun invoke(scope: CoroutineScope): Unit {
        try {
            val preloadItem =
                ImagePreloadLambda(
                    repository,
                    0
                )
            // Every module in the list goes through the bookmarks row processor with a kind-0 preload
            // lambda, so each one gets an ImagePreloadAction.
            repository.layoutDataLoader.processBookmarksRow(
                modules,
                preloadItem
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
