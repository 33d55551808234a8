// Stands in for Channel.io's lounge selector (not served): the lounge is fetched again when the
// plugin's socket reconnects; there is no socket here, so the event never comes.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder

object LoungeSelector {
    fun bindFetchEvent(action: () -> Unit): Binder = object : Binder() {
        override fun unbind() {}
    }
}
