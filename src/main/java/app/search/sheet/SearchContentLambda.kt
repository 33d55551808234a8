/*
 * Re-invokes CornerTagComposables.SearchContent with the twenty-two values captured at
 * construction, in the same order, so the content can be drawn again later from this object alone.
 * The changed value handed to invoke is not used; the two stored flag Ints take its place.
 */
package app.search.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.core.link.DefaultLinkValue
import app.search.data.SearchRepository
import app.search.model.ConsentItemCallback
import app.search.model.SearchDataSource
import app.search.model.SelectionCallback
import app.search.model.SheetScope
import app.ui.content.AccountLayoutScope
import app.ui.content.CornerTagComposables
import app.ui.shape.ShapeSpec
import app.ui.theme.AppTheme
import app.ui.insets.Insets
import kotlin.jvm.internal.Lambda
import layout.ButtonShape

/**
 * invoke forwards these fields positionally, so their order must match SearchContent's parameters
 * exactly; same-typed neighbours such as maxLines and minLines, or onChange and onSelect, would
 * still compile if swapped but would send values to the wrong parameter.
 */
class SearchContentLambda(
    private val owner: DefaultLinkValue, private val onChange: (Any?) -> Any?,
    private val onSelect: (Any?) -> Any?, private val modifier: Modifier,
    private val sheetState: AccountLayoutScope, private val scope: SheetScope,
    private val state: ConsentItemCallback, private val query: String,
    private val expanded: Boolean, private val textStyle: TextStyle,
    private val colors: ComposableLambda, private val enabled: Boolean,
    private val shape: ShapeSpec, private val maxLines: Int,
    private val minLines: Int, private val insets: Insets,
    private val focusState: ButtonShape, private val theme: AppTheme,
    private val dataSource: SearchDataSource, private val repository: SearchRepository,
    private val callbacks: SelectionCallback, private val visible: Boolean,
    private val changedFlags: Int, private val changedFlags1: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Recomposes the search content with the flags it was first composed with.
    override fun invoke(composer: Composer, changed: Int) {
        // The change bits travel in two Ints: only the first gets the lowest bit set with or 1,
        // while the second goes through updateChangedFlags as stored.
        CornerTagComposables.SearchContent(owner, onChange, onSelect, modifier, sheetState, scope, state, query, expanded, textStyle, colors, enabled, shape, maxLines, minLines, insets, focusState, theme, dataSource, repository, callbacks, visible, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1))
    }
}
