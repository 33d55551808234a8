// Stands in for Channel.io's socket events (the SDK is not served): a change of the user (with
// the chat it concerns, if any) and a change of one of the user's chats.
package io.channel.plugin.android.model.socket

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.Session
import com.dordavel.channel.plugin.android.model.rest.User
import com.dordavel.channel.plugin.android.model.rest.UserChat
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Manager

data class UserSocketData(
    val user: User,
    val userChat: UserChat? = null,
    val session: Session? = null,
    val message: Message? = null,
    val manager: Manager? = null,
    val bot: Bot? = null,
)

data class UserChatSocketData(
    val userChat: UserChat,
    val message: Message? = null,
    val manager: Manager? = null,
    val bot: Bot? = null,
)
