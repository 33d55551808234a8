package app.data.loaders

import com.dorravex.model.api.Category
import com.dorravex.model.shared.PageData

class CategoryListUpdater(private val key: String, private val value: List<Category>, private val mode: Int) {
    fun invoke(data: PageData): PageData {
        // All three modes add the same entry; map plus overwrites an existing key rather than
        // merging lists.
        return when (mode) {
            0 -> data.copy(categoryList = data.categoryList + (key to value))
            1 -> data.copy(categoryList = data.categoryList + (key to value))
            else -> data.copy(categoryList = data.categoryList + (key to value))
        }
    }
}
