/*
 * Builds one chat-list row from a user chat and its optional front message, passing the message's
 * fields to the base item.
 */
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.UserChat

import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.api.getPlainText2

/**
 * With a null message, every message-derived argument is null, createdAt falls back to 0 and the
 * first flag is false. The second flag is also true when the chat state is "closed", so a closed
 * chat sets it even when there is no message.
 */
internal class ChatMessageContentItem(
    override val avatarUrl: String?,
    override val name: String?,
    val updatedAt: Long,
    val isAi: Boolean,
    badgeItem: BadgeItem?,
    val userChat: UserChat,
    message: Message?
) : BaseMessageContentItem(
    userChat.id,
    message?.id,
    message?.getPlainText2(),
    message?.blocks,
    message?.files,
    message?.webPage,
    message?.buttons,
    message?.form,
    message?.createdAt.orElse(0L),
    badgeItem,
    message?.isDeleted == true,
    message?.isDeleted == true || userChat.state == "closed",
    message?.meet
)
