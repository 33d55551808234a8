// Stands in for Channel.io's message content item base: what a message bubble shows.
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form

internal abstract class BaseMessageContentItem(
    val chatId: String,
    val messageId: String?,
    val plainText: String?,
    val blocks: List<Block>?,
    val files: List<File>?,
    val webPage: WebPage?,
    val buttons: List<Button>?,
    val form: Form?,
    val createdAt: Long,
    val badgeItem: BadgeItem?,
    val isDeleted: Boolean,
    val isClosed: Boolean,
    val meet: MessageMeet?,
) {
    abstract val avatarUrl: String?
    abstract val name: String?
}
