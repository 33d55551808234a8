/*
 * Loads categories from CategoriesApi, keeps single-handle lookups in an in-memory cache keyed by
 * id, and overlays per-category images from the info config. Batched loads request every page with
 * the full id list and flatten the successful pages into one list. reset swaps in an empty cache.
 */
package app.categories

import app.result.AuthEventSuccess
import kotlinx.coroutines.flow.flowOf
import app.di.ConfigManager
import com.dorravex.model.api.Category
import com.dorravex.model.shared.ImageConfig
import config.VennConfig
import config.Resettable

/**
 * Sent as the limit for every batched categories request.
 */
private const val BACKEND_CATEGORY_PAGE_SIZE = 250

class CategoryRepository(
    private val categoriesApi: CategoriesApi,
    private val vennConfig: VennConfig,
) : Resettable {

    /**
     * Filled only by fetchCategory and replaced, not cleared, by reset.
     */
    private var categoryCache: HashMap<String, Category> = HashMap()

    override fun reset() {
        categoryCache = hashMapOf()
    }

    /**
     * A null handle or a non-success result falls through to a default Category, which is cached
     * under its own id like a real one.
     */
    suspend fun fetchCategory(handle: String?): com.dorravex.model.api.Category {
        handle?.let {
            ((categoriesApi.getCategory(handle) as? AuthEventSuccess<*>)?.data as Category?)?.let {
                categoryCache[it.id] = it
                return it
            }
        }

        val emptyCategory = Category()
        categoryCache[emptyCategory.id] = emptyCategory
        return emptyCategory
    }

    /**
     * Wraps the single API result in a one-element flow without touching the cache.
     */
    suspend fun fetchCategoryResult(handle: String) = flowOf(categoriesApi.getCategory(handle))

    suspend fun fetchCategories(ids: List<String>): List<Category> {
        val cachedCategories = mutableListOf<Category>()
        ids.forEach { id -> categoryCache[id]?.let { category -> cachedCategories.add(category) } }

        // The returned list comes from the batched request, with stored images applied.
        return fetchCategoriesInBatches(ids)
    }

    suspend fun fetchFirstCategory(id: String): com.dorravex.model.api.Category {
        // Falls back to a default Category when the response is empty or unsuccessful.
        fetchCategories(listOf(id)).firstOrNull()?.let { return it }

        return Category()
    }

    suspend fun fetchCategoriesInBatches(ids: List<String>) = buildList {
        // Example: 10 ids gives 1 page, 250 gives 2, 500 gives 3; an empty list makes no request,
        // because reduceRight would throw on it.
        val totalBatches = if (ids.isEmpty()) 0 else (ids.size / BACKEND_CATEGORY_PAGE_SIZE) + 1

        for (page in 1..totalBatches) {
            // Every page request carries the whole id list, joined from the last id to the first.
            val idString = ids.reduceRight { id, joined -> "$joined,$id" }
            val value = categoriesApi.getCategories(idString, BACKEND_CATEGORY_PAGE_SIZE, page)
            ((value as? AuthEventSuccess<*>)?.data as List<Category>?)?.let { add(it) }
        }
    }.flatMap {
        // Requires vennConfig to be a ConfigManager, or the cast throws ClassCastException; a
        // non-empty stored image URL replaces the category image.
        it.map { category ->
            val storedImage = (vennConfig as ConfigManager)
                .getInfoConfig().categoryImages[category.id]
            if (!storedImage.isNullOrEmpty())
                category.copy(image = ImageConfig(url = storedImage))
            else
                category
        }
    }
}
