package selectors

import com.dorravex.model.shared.product.ProductState

/**
 * The lazy-list key of an item: [kind] 13 keys a story by its product's id. [marker] is unused.
 */
class ItemKeySelector(@Suppress("UNUSED_PARAMETER") marker: Byte, private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (kind) {
        13 -> (item as ProductState).id
        else -> throw IllegalArgumentException("kind $kind")
    }
}
