/*
 * Restart lambda that can stand in for either of two composable calls, chosen by an integer mode
 * fixed at construction. The private constructor stores the mode-specific arguments in untyped
 * shared slots, and invoke casts them back to the types the selected call needs. Only the public
 * constructor can be called from outside, and it always selects mode 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylist

import androidx.compose.foundation.lazy.grid.LazyGridState as A_2
import androidx.compose.foundation.lazy.grid.GridCells as AddressApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues as AccountLayoutScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.FlingBehavior as ConfigLoaded
import utils.renderVerticalScrollColumn
import kotlin.jvm.internal.Lambda

// Mode 0 restarts renderVerticalScrollColumn, mode 1 restarts CountryPicker; the shared fields hold either argument set.
class SwitchingLazyListLambda private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val paddingValues: AccountLayoutScope,
    private val reverseLayout: Boolean,
    private val content: Function1<Any?, Any?>,
    private val stateOrSource: Any?,
    private val itemsOrBinding: Any?,
    private val verticalOrText: Any?,
    private val horizontalOrState: Any?,
    private val scrollOrFling: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Maps the column arguments into the shared slots in a fixed order: state, itemsProvider, the
     * two arrangements, then scrollState. invoke casts each slot back in that same order, so
     * reordering either side causes a ClassCastException at restart. The changed argument is not
     * stored.
     */
    constructor(
        state: AddressApi,
        modifier: Modifier,
        itemsProvider: A_2,
        paddingValues: AccountLayoutScope,
        verticalArrangement: Arrangement.Vertical,
        horizontalArrangement: Arrangement.Horizontal,
        scrollState: ConfigLoaded,
        reverseLayout: Boolean,
        content: Function1<Any?, Any?>,
        changed: Int
    ) : this(
        0,
        modifier,
        paddingValues,
        reverseLayout,
        content,
        state,
        itemsProvider,
        verticalArrangement,
        horizontalArrangement,
        scrollState
    )

    override fun invoke(composer: Composer, changed: Int) {
        if (mode == 0) {
            // Flags come from a fixed constant passed through updateChangedFlags, not from the
            // changed value given to invoke or to the constructor.
            renderVerticalScrollColumn(
                stateOrSource as AddressApi,
                modifier,
                itemsOrBinding as A_2,
                paddingValues,
                verticalOrText as Arrangement.Vertical,
                horizontalOrState as Arrangement.Horizontal,
                scrollOrFling as ConfigLoaded,
                reverseLayout,
                content,
                composer,
                updateChangedFlags(1769473)
            )
        } else {
            // Mode 1 restarts a library composable (CountryPicker's call and constructor are kept
            // in SwitchingLazyListLambdaLibraryCopies.kt, out of the build); nothing in the
            // project builds a SwitchingLazyListLambda of mode 1.
            throw IllegalArgumentException("mode")
        }
    }
}
