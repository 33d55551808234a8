/*
 * Wraps a Category as a BrandKey with value equality on the category alone, so instances built
 * from equal categories compare and hash the same.
 */
package app.productcard

import com.dorravex.model.api.Category

class CategoryOpen(val category: Category) : BrandKey() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CategoryOpen) return false
        if (category != other.category) return false
        return true
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }

    override fun toString(): String {
        return "Category(category=$category)"
    }
}
