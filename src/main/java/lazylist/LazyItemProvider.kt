package lazylist

import S.A_2
import item.LazyItemContent
import lambda.LazyItemHost
import lambda.LazyItemSlot
import n0.o_2
import prefs.PreferencesHolder
import v0.c_2

class LazyItemProvider(
    private val state: A_2,
    private val itemSource: MessageState,
    private val keyMapping: PreferencesHolder,
) : LazyItemHost {
    /**
     * A key from keyMapping wins. The itemSource key is used only when keyMapping returns null.
     */
    override fun getKey(index: Int): Any {
        return keyMapping.getKey(index) ?: itemSource.getKey(index)
    }

    override fun getContentType(index: Int): Any? {
        return itemSource.getContentType(index)
    }

    override fun Item(index: Int, key: Any?, composer: o_2) {
        composer.Y(1493551140)
        // Keep this call between the Y and p(false) calls on the same composer.
        LazyItemSlot.show(key, index, state.q, c_2.d(726189336, LazyItemContent(this, index, 1), composer), composer, 3072)
        composer.p(false)
    }

    override fun getIndex(item: Any): Int {
        return keyMapping.getIndex(item)
    }

    override fun getItemCount(): Int {
        // The count is the number of intervals in itemSource.
        return itemSource.intervals.size
    }

    /**
     * Equality and hashCode depend only on itemSource. Differing state or keyMapping are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyItemProvider) return false

        return itemSource == other.itemSource
    }

    override fun hashCode(): Int {
        return itemSource.hashCode()
    }
}
