/*
 * Holds the arguments of one productLazyRow call, including both of its change-flag words, so the
 * Compose runtime can invoke it again when that call's recompose scope restarts. The composer
 * handed to invoke is used for the new call, while the changed integer it receives is not read;
 * both flag words come from construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package lazylist

import androidx.compose.foundation.OverscrollEffect as n_2
import androidx.compose.foundation.lazy.grid.LazyGridState as A_2
import androidx.compose.foundation.lazy.grid.LazyGridSlotsProvider as c_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues as AccountLayoutScope
import androidx.compose.runtime.updateChangedFlags
import product.productLazyRow
import androidx.compose.foundation.gestures.FlingBehavior as ConfigLoaded
import kotlin.jvm.internal.Lambda

// Restarts productLazyRow with the captured arguments and change flags.
class LazyListSetupLambda(
    private val modifier: Modifier,
    private val state: A_2,
    private val lazyItems: c_2,
    private val contentPadding: AccountLayoutScope,
    private val reverseLayout: Boolean,
    private val scrollState: ConfigLoaded,
    private val flingBehavior: Boolean,
    private val overscrollEffect: n_2,
    private val verticalArrangement: Arrangement.Vertical,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val content: Function1<Any?, Any?>,
    private val changedFlags: Int,
    private val changedFlags1: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments follow productLazyRow's parameter order. Only the first flag word gets bit 0
        // set, which forces the call to recompose rather than skip, and both words go through
        // updateChangedFlags before reuse. No default-parameter mask is passed.
        productLazyRow(
            modifier = modifier,
            state = state,
            lazyItems = lazyItems,
            contentPadding = contentPadding,
            reverseLayout = reverseLayout,
            scrollState = scrollState,
            flingBehavior = flingBehavior,
            overscrollEffect = overscrollEffect,
            verticalArrangement = verticalArrangement,
            horizontalArrangement = horizontalArrangement,
            content = content,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags1)
        )
    }
}
