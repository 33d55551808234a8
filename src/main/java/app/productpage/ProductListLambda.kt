/*
 * Packs several operations on one captured list behind a single Function1, chosen by caseIndex.
 * Cases 0 to 3 copy a PdpState with the list as similar products, test whether a product's id is
 * in the list, test whether an index is not the last one, or hash the item at an index. Every
 * other index fills a LazyListScope with one row per item.
 */
package app.productpage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.components2.ItemContentLambda
import app.login.StartScreenItem
import com.dorravex.model.api.product.Product
import com.dorravex.model.shared.PageData
import com.dorravex.model.shared.product.ProductState
import app.compose.composableOf2

// Each case is a separate lambda sharing the captured list.
internal class ProductListLambda(
        private val items: List<@JvmSuppressWildcards Any>,
        private val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { var l: PdpState = p1 as PdpState
            @Suppress("UNCHECKED_CAST")
            l.copy(data = l.data.copy(similarProducts = items as List<ProductState>)) }
        1 -> { var l: Product = p1 as Product
            // The list is searched for the id value itself, so a match needs the id to be stored
            // in it.
            items.contains(l.id) }
        2 -> { var l: Int = p1 as Int
            // With three items, index 2 gives false and 0 or 1 give true. With an empty list size
            // - 1 is -1, so every index gives true.
            l != items.size - 1 }
        3 -> { var l: Int = p1 as Int
            // An index outside the list throws IndexOutOfBoundsException.
            items.get(l).hashCode() }
        4 -> { var l: LazyListScope = p1 as LazyListScope
            l.items(items.size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(605630752, true, ItemContentLambda(items as List<StartScreenItem>, 0)))) }
        else -> { var l: LazyListScope = p1 as LazyListScope
            l.items(items.size, itemContent = composableOf2<LazyItemScope, Int>(composableLambdaInstance(-1202369736, true, ItemContentLambda(items as List<StartScreenItem>, 1)))) }
    }


}
