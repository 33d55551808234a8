/*
 * Fetches one page of products from the repository's endpoint, returning an empty list when the
 * call gives null.
 */
package app.flow.internal

internal class PageFetcher(
  private val repository: ProductPagingRepository,
  private val list: List<Any?>,
  private val offset: Int,
  private val limit: Int,
) {
  suspend fun fetch(): List<Any?> {
    return repository.vennEndpoint.fetchPageProducts(list, offset, limit) ?: emptyList()
  }
}
