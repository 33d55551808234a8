/*
 * Captures every argument of one renderScrollableColumn call so the Compose runtime can run that
 * call again when its recompose scope restarts. Invocation uses the composer it is handed but does
 * not read the incoming changed value; the flag words are rebuilt from the ones captured at
 * construction, so the restarted call gets change information derived from the original call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package lazylist

import androidx.compose.foundation.OverscrollEffect as n_2
import androidx.compose.foundation.lazy.grid.LazyGridState as A_2
import androidx.compose.foundation.lazy.grid.GridCells as AddressApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues as AccountLayoutScope
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.gestures.FlingBehavior as ConfigLoaded
import utils.renderScrollableColumn
import kotlin.jvm.internal.Lambda

// Restarts renderScrollableColumn with the captured arguments and change flags.
class LazyListContentLambda(
    private val state: AddressApi,
    private val modifier: Modifier,
    private val itemsProvider: A_2,
    private val paddingValues: AccountLayoutScope,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val scrollState: ConfigLoaded,
    private val reverseLayout: Boolean,
    private val overscrollEffect: n_2,
    private val keyFactory: Function1<Any?, Any?>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
    private val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is ORed into the first flag word to force the restarted body to run instead of
        // skipping. The second word gets the same updateChangedFlags adjustment without that bit.
        // defaultFlags passes through untouched because it marks defaulted parameters rather than
        // changes.
        renderScrollableColumn(
            state = state,
            modifier = modifier,
            itemsProvider = itemsProvider,
            paddingValues = paddingValues,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            scrollState = scrollState,
            reverseLayout = reverseLayout,
            overscrollEffect = overscrollEffect,
            keyFactory = keyFactory,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1),
            defaultFlags
        )
    }
}
