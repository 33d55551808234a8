package categories

import com.dorravex.model.api.Category

/** A screen listing categories; tapping one opens it through its [categoryNavigator]. */
interface CategoriesScreen {
    fun categoryNavigator(): CategoryNavigator
}

/** Opens [category], the [index]th of the shown [categories]. */
fun interface CategoryNavigator {
    fun openCategory(category: Category, categories: List<Category>, index: Int)
}
