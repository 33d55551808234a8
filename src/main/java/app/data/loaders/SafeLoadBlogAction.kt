package app.data.loaders

import timber.log.Timber

class SafeLoadBlogAction(private val repository: PageViewModel, private val ids: List<String>) {
    suspend operator fun invoke() {
        // Any exception while fetching blog carousels is logged at debug level and swallowed.
        try {
            repository.layoutDataLoader.fetchBlogPostCarousels(ids, SuspendBlogUrlLambda(repository, 0))
        } catch (e: Exception) {
            Timber.d(e)
        }
    }
}
