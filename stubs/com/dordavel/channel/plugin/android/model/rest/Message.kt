// Stands in for Channel.io's chat models (Message and its parts, UserChat, Session) as the
// service's JSON describes them; plain data, nothing here talks to the service.
package com.dordavel.channel.plugin.android.model.rest

import com.dordavel.channel.plugin.android.model.entity.Previewable
import io.channel.plugin.android.model.api.Bot
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.Entity

/** A block of a message: "text" or "code" with a value in inline markup, or "bullets" of blocks. */
data class Block(
    val type: String,
    val value: String? = null,
    val blocks: List<Block>? = null,
)

/** A link preview; as a media page it shows its preview image, of the given size. */
data class WebPage(
    val id: String? = null,
    override val url: String? = null,
    val title: String? = null,
    val description: String? = null,
    val previewUrl: String? = null,
    val publisher: String? = null,
    override val width: Int? = null,
    override val height: Int? = null,
) : Previewable

data class Message(
    override val id: String,
    val chatId: String? = null,
    val personType: String? = null,
    val personId: String? = null,
    val plainText: String? = null,
    val blocks: List<Block>? = null,
    val files: List<File>? = null,
    val webPage: WebPage? = null,
    val buttons: List<Button>? = null,
    val form: Form? = null,
    val meet: MessageMeet? = null,
    val createdAt: Long? = null,
    val removed: Boolean = false,
) : Entity {
    val isDeleted: Boolean
        get() = removed
}

data class UserChat(
    override val id: String,
    val state: String? = null,
    val assigneeId: String? = null,
    val teamId: String? = null,
    val handlingType: String? = null,
    val handling: UserChatHandling? = null,
    val frontMessageId: String? = null,
    val createdAt: Long? = null,
    val updatedAt: Long? = null,
) : Entity

/** Who handles a chat now: the handling's type, and the bot when a bot handles it. */
data class UserChatHandling(
    val type: String? = null,
    val bot: Bot? = null,
)

data class Session(
    override val id: String,
    val chatId: String,
    val personId: String? = null,
    val unread: Int = 0,
    val alert: Int = 0,
) : Entity
