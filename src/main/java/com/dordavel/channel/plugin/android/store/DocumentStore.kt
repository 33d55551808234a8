/*
 * Keeps a collection of website URL regexes in a store that is reached through a per-class
 * instance lookup.
 */
package com.dordavel.channel.plugin.android.store

import com.dordavel.channel.plugin.android.store.base.Store
import com.dordavel.channel.plugin.android.store.state.CollectionState

class DocumentStore : Store() {

    val webSiteUrlRegexes = CollectionState<Regex>()

    /**
     * Clearing the regex collection is the only work this reset does.
     */
    override fun reset() {
        webSiteUrlRegexes.reset()
    }

    companion object {
        @JvmStatic
        fun get(): DocumentStore {
            return getInstance(DocumentStore::class.java)
        }
    }
}
