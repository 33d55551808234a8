package app.brands

import android.content.Context
import androidx.fragment.app.FragmentContainerView
import com.dorravex.ui.views.BasketToolbarButtonView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.Unit

// kind selects which body runs; value is the captured argument
class ViewLambda(
    val value: Int,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The cast on p1 in each branch throws ClassCastException when the caller passes the wrong
     * type for this kind.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 ->
                {
                    p1 as BasketToolbarButtonView
                    p1.setBasketCount(value)
                    return Unit
                }
            // Kinds 1 (the chat SDK's text message view) and 2 (Intercom's transitions) are
            // library internals, kept in ViewLambdaLibraryCopies.kt (out of the build): nothing in
            // the app builds them.
            1, 2 -> throw IllegalArgumentException("kind $kind")
            3 ->
                {
                    p1 as Int
                    // Always throws; the index reported is value, while the p1 argument is only
                    // cast and then unused.
                    throw IndexOutOfBoundsException(
                        "Collection doesn't contain element at index $value.",
                    )
                }
            4 ->
                {
                    p1 as Context
                    // The container takes value as its view id, so each value should be unique
                    // within the hosting layout.
                    return FragmentContainerView(p1).apply { this.id = value }
                }
            else -> {
                // A grid item's span: the captured column count, so the item fills its row.
                p1 as LazyGridItemSpanScope
                return GridItemSpan(value)
            }
        }
    }
}
