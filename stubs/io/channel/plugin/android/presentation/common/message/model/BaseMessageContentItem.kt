// Stands in for Channel.io's message content item base: what a message bubble shows.
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.api.MessageMeet
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.entity.ProfileEntity

abstract class BaseMessageContentItem internal constructor(
    val chatId: String,
    val messageId: String?,
    val plainText: String?,
    val blocks: List<Block>?,
    val files: List<File>?,
    val webPage: WebPage?,
    val buttons: List<Button>?,
    val form: Form?,
    val timestamp: Long,
    internal val badgeItem: BadgeItem?,
    val isDeleted: Boolean,
    val isClosed: Boolean,
    val messageMeet: MessageMeet?,
) : ProfileEntity {
    abstract override val avatarUrl: String?
    abstract override val name: String?
}
