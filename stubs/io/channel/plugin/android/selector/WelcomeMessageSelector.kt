// Stands in for Channel.io's welcome message selector (the SDK is not served): the channel's
// welcome message, or null while the channel has none (or no channel was booted).
package io.channel.plugin.android.selector

import com.dordavel.channel.plugin.android.bind.Binder
import com.dordavel.channel.plugin.android.store.ChannelStore
import com.dordavel.channel.plugin.android.store.binder.Binder1
import io.channel.plugin.android.model.api.Channel
import io.channel.plugin.android.presentation.common.message.model.WelcomeMessageContentItem

fun bindWelcomeMessage(action: (item: WelcomeMessageContentItem?) -> Unit): Binder =
    Binder1(ChannelStore.get().channelState).bind { channel: Channel? ->
        action(
            channel?.welcomeMessage?.let {
                WelcomeMessageContentItem(channel.id, it, channel.avatarUrl, channel.name)
            }
        )
    }
