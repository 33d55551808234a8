// Stands in for Channel.io's RxBus (the SDK is not served): the events its socket posts (chats,
// sessions, messages, profiles), handed to the owners bound to it. With no Channel.io socket here,
// nothing is posted.
package com.dordavel.channel.plugin.android.global

import com.dordavel.channel.plugin.android.bind.Binder
import rx.subjects.PublishSubject

object RxBus {
    private val events: PublishSubject<Any> = PublishSubject.create()

    @JvmStatic
    fun bind(onNext: (Any) -> Unit, owner: Any): Binder {
        val subscription = events.subscribe { onNext(it) }
        return object : Binder() {
            override fun isRunning(): Boolean = !subscription.isUnsubscribed

            override fun unbind() = subscription.unsubscribe()
        }.bind(owner)
    }
}
