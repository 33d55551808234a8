/*
 * Fills a lazy container for the bundle screen, chosen by caseIndex. Case 0 treats the scope as a
 * LazyListScope with one item per chosenItems entry, and any other value treats it as a
 * LazyGridScope with one item per colorList entry. Each item body is a BundleItemContent with the
 * matching case, wrapped in a tracked composable lambda.
 */
package app.bundle.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dorravex.model.config.BundleTheme
import app.compose.composableOf2

class BundleListContent(
    private val viewState: BundleViewState,
    private val theme: BundleTheme?,
    private val model: ChooseProductBundleFragment,
    private val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                val list = scope as LazyListScope
                val size = viewState.chosenItems.size
                val content = BundleItemContent(viewState, theme, model, 0)
                // The item count is the map size, so indices 0 until size are passed and
                // BundleItemContent uses them as map keys.
                list.items(size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(1209494879, true, content)))
            }
            else -> {
                val grid = scope as LazyGridScope
                val size = viewState.colorList.size
                val content = BundleItemContent(viewState, theme, model, 1)
                grid.items(size, itemContent = composableOf2<LazyGridItemScope, Int>(composableLambdaInstance(823548944, true, content)))
            }
        }
    }
}
