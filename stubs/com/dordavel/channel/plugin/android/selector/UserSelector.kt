// Stands in for Channel.io's user selector (not served by any registry): with no Channel.io service,
// no user arrives, so the answer is ignored.
package com.dordavel.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.model.rest.User
import java.util.concurrent.atomic.AtomicInteger
import reactive.Invokable

class UserSelector {
    companion object {
        @JvmStatic
        fun a(unread: AtomicInteger?, alerts: AtomicInteger?, onChange: Invokable?, user: User?) {}
    }
}
