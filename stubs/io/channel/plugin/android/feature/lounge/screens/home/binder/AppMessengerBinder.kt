// Stands in for Channel.io's app messenger binder (the SDK is not served): the messenger apps the
// booted channel can be reached on, handed to onContactsChange now and after each change.
package io.channel.plugin.android.feature.lounge.screens.home.binder

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.model.api.Channel

internal class AppMessengerBinder(
    val canCall: Boolean,
    onContactsChange: (List<Contact>) -> Unit,
) : Binder() {
    /** Whether the lounge shows the user's main chat. */
    var hasMainChat: Boolean = false

    private val binder = Binder1(ChannelStore.get().channelState).bind { channel: Channel? ->
        onContactsChange(channel?.appMessengers.orEmpty())
    }

    override fun isRunning(): Boolean = binder.isRunning()

    override fun unbind() = binder.unbind()
}
