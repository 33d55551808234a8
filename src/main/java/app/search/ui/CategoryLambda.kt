package app.search.ui

import androidx.compose.runtime.MutableState
import app.dispatch.DispatchSource
import app.dispatch.core.DispatchTarget
import app.dispatch.core.Dispatching
import app.dispatch.items.DispatchItem
import app.maps.MapWrapper
import app.maps.listeners.MapContent
import app.maps.listeners.MapState
import app.ui.metrics.ContentDirection
import app.ui.metrics.ScreenDensity
import com.dorravex.model.api.Category

/**
 * Click actions: category selection (kind 0), map content building (kind 1) and dispatching (other kinds).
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

            1 -> {
                // Kind 1 reads label, theme and insets from the map state at call time.
                val state = first as MapState
                val label = state.label.value
                val theme = state.theme.value
                val insets = state.insets.value
                return MapContent(
                    second as MapWrapper,
                    theme,
                    label,
                    third as ScreenDensity,
                    fourth as ContentDirection,
                    insets
                )
            }

            else -> {
                // Other kinds resolve a group from third, then dispatch fourth to first with that
                // group.
                val group = (second as DispatchSource).resolve(third as DispatchItem)
                return Dispatching.dispatch(first as DispatchTarget, group, fourth as DispatchItem)
            }
        }
    }
}
