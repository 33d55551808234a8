package app.homepage

import app.booking.ui.ComposeActionHandler
import com.dorravex.model.shared.PageData
import kotlinx.coroutines.flow.first

/**
 * The home page's bookmarks row ([uuid]) follows the wishlist: on each change of the wishlisted
 * ids it loads the bookmarked products and puts their states under the row's id.
 */
internal class ImagePreloadAction(private val repository: PageViewModel, private val uuid: String?) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(wishlistedIds: Any?) {
        val items = repository.wishlistRepository.getBookmarks().first()
        repository.emitEvent(ComposeActionHandler(uuid, items, repository, 18) as (PageData) -> PageData)
    }
}

/**
 * A category list loaded for the home page's block [handle]: a success goes into the page's
 * category lists, a failure is logged.
 */
internal class ImagePrefetchAction(private val repository: PageViewModel, private val handle: String?) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(value: Any?) {
        val result = value as Result<List<com.dorravex.model.api.Category>>
        result.getOrNull()?.let { repository.emitEvent(app.data.loaders.CategoryListUpdater<PageData>(handle.orEmpty(), it, 0)) }
        result.exceptionOrNull()?.let { timber.log.Timber.d(it) }
    }
}
