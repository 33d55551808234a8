package app.homepage

import Op.C_2
import timber.log.Timber

@Suppress("ImplicitUnitReturnType", "LongParameterList")
internal class PreloadAllLambda(
    private val repository: PageViewModel,
    private val urls: List<String>
) {
    public suspend operator fun invoke(scope: C_2): Unit {
        try {
            val preloadItem =
                ImagePreloadLambda(
                    repository,
                    0
                )
            // Every url in the list goes through the bookmarks row processor with a kind-0 preload
            // lambda, so each one gets an ImagePreloadAction.
            repository.pageService.processBookmarksRow(
                urls,
                preloadItem
            )
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
