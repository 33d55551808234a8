/*
 * Loads a product page for one brand key and merges it into the repository's shared pages map
 * while holding the repository mutex. It then decides whether to trigger another load. The merge
 * copies pagesState into a mutable map and emits that copy, so observers receive a new map. After
 * the lock is released, ensureLoaded is called in two cases: when every loaded page is empty but a
 * cursor remains, or when the latest filter entry holds exactly two pages and has a cursor.
 */
package app.flow.internal

import app.concurrent.awaitResult
import app.paging.FilterOptionPages
import app.productcard.BrandKey
import app.request.toRequest
import kotlinx.coroutines.sync.withLock

class ProductCacheRefresh(
  private val productHandle: BrandKey,
  private val repository: ProductPagingRepository,
) {
  suspend fun refresh() {
    // Set inside the lock and read after it, so the follow-up checks act on the page loaded by
    // this call.
    var loadedPage: app.paging.FilterOptionPages? = null
    repository.mutex.withLock {
      val brand = awaitResult(toRequest(repository.sourceFlow(productHandle)))
      val currentMap: MutableMap<BrandKey, List<FilterOptionPages>> =
        repository.pagesState.value.toMutableMap()
      // brand!! throws if the awaited request yields null.
      repository.loadPage(productHandle, brand!!).also { loaded ->
        loadedPage = loaded
        loaded?.let { filterPage ->
          val existingPages = currentMap[productHandle]
          if (currentMap.containsKey(productHandle)) {
            // Pages are grouped by filterOptions. A new filter set appends an entry, e.g. [A] plus
            // a B page gives [A, B]. A matching set concatenates pages, e.g. A with 1 page plus a
            // 1-page load becomes A with 2 pages.
            val matchingFilterPage = existingPages?.firstOrNull { it.filterOptions == filterPage.filterOptions }
            if (matchingFilterPage == null) {
              val updatedPages: List<FilterOptionPages>? = existingPages?.plus(filterPage)
              currentMap[productHandle] = updatedPages ?: listOf(filterPage)
            } else {
              val newPages = existingPages?.map {
                if (it.filterOptions == filterPage.filterOptions) {
                  it.copy(pages = it.pages + filterPage.pages)
                } else {
                  it
                }
              }
              currentMap[productHandle] = newPages ?: listOf(filterPage)
            }
          } else {
            currentMap[productHandle] = listOf(filterPage)
          }
        }
      }
      repository.pagesState.emit(currentMap)
    }
    val currentPage = loadedPage
    if (currentPage != null) {
      // all() on an empty pages list is true, so a load with no pages also counts as empty.
      val isEmpty = currentPage.pages.all { it.products.isEmpty() }
      if (isEmpty) {
        // Returning here skips the two-page check below.
        val hasNextCursor = currentPage.pages.lastOrNull()?.nextPageCursor.isNullOrBlank().not()
        if (hasNextCursor) {
          repository.ensureLoaded(productHandle)
          return
        }
      }
    }
    val filterPages = repository.pagesState.value[productHandle]
    if (filterPages != null) {
      val latestPages = filterPages.lastOrNull()?.pages
      if (latestPages?.size == 2) {
        val latestCursor = filterPages.lastOrNull()?.pages?.lastOrNull()?.nextPageCursor
        if (latestCursor.isNullOrBlank().not()) {
          repository.ensureLoaded(productHandle)
        }
      }
    }
  }
}
