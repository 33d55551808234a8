/*
 * Collects the category result for a key into a category collector, abandoning work on an outdated
 * value when a newer one arrives.
 */
package app.login2

import kotlinx.coroutines.flow.collectLatest

internal class LoadCategories(
    private val viewModel: EmailLoginViewModel,
    private val categoryKey: String
) {
    suspend fun run() {
        val flow = viewModel.categoriesRepository.fetchCategoryResult(categoryKey)
        flow.collectLatest(CategoryCollector(viewModel))
    }
}
