package app.product.compose

import com.dorravex.model.api.Category
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.shared.product.ProductState
import kotlin.coroutines.CoroutineContext

/**
 * Two-argument lambdas selected by [caseIndex]: keys, coroutine-context fold steps and a restart
 * call; the map library's cases are library copies.
 */
class MapUpdateFunction : (Any?, Any?) -> Any? {
    /**
     * The value is set only by the constructors and never changes afterwards.
     */
    val caseIndex: Int

    // The byte parameter only gives this constructor its own signature.
    constructor(marker: Byte, caseIndex: Int) {
        this.caseIndex = caseIndex
    }

    // Always selects case 10, whatever the argument.
    constructor(ignored: Int) {
        caseIndex = 10
    }

    /**
     * Every branch casts its arguments before doing anything else, so a wrong type fails at once.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        // 0 — (ProductState, Int) -> Unit {}
        0 -> {
            p1 as ProductState
            p2 as Int
            Unit
        }

        // 1 — (String, Function1) -> Unit {}
        1 -> {
            p1 as String
            p2 as Function1<*, *>
            Unit
        }

        // 2 — (String, String) -> Unit {}
        2 -> {
            p1 as String
            p2 as String
            Unit
        }

        // 3 — key of a media item: its index
        3 -> {
            val index = p1 as Int
            p2 as ShopifyMedia
            // The media item is ignored. The key follows position only, so it changes when items
            // move.
            index
        }

        // 4 — key of a category: its hash plus its index
        4 -> {
            val index = p1 as Int
            val category = p2 as Category
            // The key is hash plus index. For example, hash 100 at index 2 gives key 102, and the
            // same category at index 3 gives 103.
            category.hashCode() + index
        }

        // 5 — fold step that keeps the accumulated value
        5 -> {
            val accumulator = p1 as Boolean
            // The element is ignored, and the accumulated Boolean is passed on unchanged.
            p2 as CoroutineContext.Element?
            accumulator
        }

        // 6 — fold step that adds the element to the context
        6 -> {
            val context = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            context.plus(element)
        }

        // 7 — fold step that adds the element to the context
        7 -> {
            val receiver = p1 as CoroutineContext
            val element = p2 as CoroutineContext.Element
            receiver.plus(element)
        }

        // 8 — key of a category: its hash
        8 -> {
            p1 as Int
            val category = p2 as Category
            // The index is ignored, so equal categories get equal keys wherever they appear.
            category.hashCode()
        }

        // Cases 9 (the map library's camera position saver), 10 (the restart of its click listener
        // updater, the one no-argument composable: the Int constructor) and 11 to 29 (its marker
        // node's property updaters) are library internals, kept in MapUpdateFunctionLibraryCopies.kt
        // (out of the build): nothing in the app builds them.
        else -> throw IllegalArgumentException("caseIndex $caseIndex")
    }
}
