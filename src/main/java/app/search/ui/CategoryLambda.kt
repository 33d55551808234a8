package app.search.ui

import androidx.compose.runtime.MutableState
import com.dorravex.model.api.Category

/**
 * Click actions: category selection (kind 0); the other kinds are library copies.
 */
class CategoryLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val kind: Int
) : () -> Any? {

    /**
     * Kind 0 stores selectionState as first, selectedState as second, category as third and the
     * callback as fourth.
     */
    constructor(
        selectionState: MutableState<Category?>,
        category: Category,
        onLeafSelected: (Category) -> Unit,
        selectedState: MutableState<Category?>
    ) : this(selectionState, selectedState, category, onLeafSelected, 0)

    /**
     * The meaning and type of each slot depend on kind; a wrong pairing fails at the cast.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val selectedState = second as MutableState<Category?>
                val current = selectedState.value
                val category = third as Category
                (first as MutableState<Category?>).value = if (category == current) null else category
                // Reads second after writing first; when both are the same state this sees the new
                // value.
                val selected = selectedState.value
                if (selected != null) {
                    val children = selected.children
                    // Only a category without sub categories is reported as chosen
                    if (children != null && children.isEmpty()) {
                        (fourth as (Category) -> Unit).invoke(selectedState.value!!)
                    }
                }
                return Unit
            }

            // Kind 1 (the map library's node factory over its internal map state) is kept in
            // CategoryLambdaLibraryCopies.kt (out of the build): nothing in the app builds it.
            1 -> throw IllegalArgumentException("kind $kind")

            // Other kinds (the forking-point check that StoreLocationCallbacks' library copy
            // builds) are kept in CategoryLambdaLibraryCopies.kt (out of the build): nothing in the
            // app builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
