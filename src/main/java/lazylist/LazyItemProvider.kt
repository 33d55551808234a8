/*
 * Serves grid interval content to the lazy layout as its item provider. Keys come from the key
 * index map first, falling back to the interval content when the map gives null; content types
 * come from the interval content alone. Each item is composed inside a pinnable wrapper bound to
 * the grid state's pinned items. Equality and hash use only the interval content, so two providers
 * that differ just in state or key map compare equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package lazylist

import androidx.compose.foundation.lazy.grid.LazyGridState as A_2
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent as MessageState
import androidx.compose.foundation.lazy.grid.LazyGridItemScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider as LazyItemHost
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap as PreferencesHolder
import app.compose.invokeComposable

class LazyItemProvider(
    private val state: A_2,
    private val itemSource: MessageState,
    private val keyMapping: PreferencesHolder,
) : LazyItemHost {
    override fun getKey(index: Int): Any {
        return keyMapping.getKey(index) ?: itemSource.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemSource.getContentType(index)
    }

    @Composable
    override fun Item(index: Int, key: Any) {
        LazyLayoutPinnableItem(key, index, state.pinnedItems) {
            // intervals[index] finds the interval holding this global index, and subtracting its
            // startIndex gives the item's index inside that interval: an interval starting at 10
            // receives 3 for index 13.
            val interval = itemSource.intervals[index]
            // The item lambda is composable: its compiled form takes the composer and changed flags.
            @Suppress("UNCHECKED_CAST")
            val item = interval.value.item
            invokeComposable(item, LazyGridItemScopeImpl, index - interval.startIndex, currentComposer, 0)
        }
    }

    override fun getIndex(item: Any): Int {
        return keyMapping.getIndex(item)
    }

    override val itemCount: Int get() {
        return itemSource.intervals.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        return itemSource == other.itemSource
    }

    override fun hashCode(): Int {
        return itemSource.hashCode()
    }
}
