/*
 * Re-invokes ProductCellHost.renderSearchField with every value captured at construction, so the
 * search field can be drawn again from this object alone. Three flag Ints travel with it, and
 * invoke uses them in place of its own changed argument.
 */
package app.search.sheet

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.core.link.DefaultLinkValue
import app.search.model.SearchDataSource
import app.ui.color.StateScope
import app.ui.insets.Insets
import app.ui.shape.ShapeSpec
import app.ui.style.ImageSizeSpec
import app.ui.style.TextFieldColors
import app.ui.theme.AppTheme
import app.product.cell.ProductCellHost
import kotlin.jvm.internal.Lambda

/**
 * Fields are forwarded positionally, so their order must stay aligned with renderSearchField's
 * parameters; several share a type, such as the two ComposableLambda colors or the Int pairs, and
 * would still compile if swapped.
 */
class StatefulLambda(
    private val owner: DefaultLinkValue, private val onChange: (Any?) -> Any?,
    private val modifier: Modifier, private val enabled: Boolean,
    private val textStyle: TextStyle, private val colors: ComposableLambda,
    private val disabledColors: ComposableLambda, private val selected: Boolean,
    private val shape: ShapeSpec, private val interaction: ImageSizeSpec,
    private val paddingValues: TextFieldColors, private val flags: Int,
    private val defaultFlags: Int, private val insets: Insets,
    private val scope: StateScope, private val theme: AppTheme,
    private val dataSource: SearchDataSource,
    private val changedFlags: Int, private val changedFlags1: Int,
    private val changedFlags2: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Recomposes the search field with the flags it was first composed with.
    override fun invoke(composer: Composer, changed: Int) {
        // Only the first flag Int gets the lowest bit set with or 1; the other two pass through
        // updateChangedFlags unchanged.
        ProductCellHost.renderSearchField(owner, onChange, modifier, enabled, textStyle, colors, disabledColors, selected, shape, interaction, paddingValues, flags, defaultFlags, insets, scope, theme, dataSource, composer, updateChangedFlags(changedFlags or 1), updateChangedFlags(changedFlags1), updateChangedFlags(changedFlags2))
    }
}
