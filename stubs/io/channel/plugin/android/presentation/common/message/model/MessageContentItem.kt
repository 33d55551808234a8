// Stands in for Channel.io's popup message item (the SDK is not served): a message shown in an
// in-app popup, with the marketing campaign it came from and its chat's alert level.
package io.channel.plugin.android.presentation.common.message.model

import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.WebPage
import io.channel.plugin.android.model.api.Button
import io.channel.plugin.android.model.entity.Form
import io.channel.plugin.android.model.enumerate.AlertLevel

class MessageContentItem(
    chatId: String,
    messageId: String?,
    plainText: String?,
    blocks: List<Block>?,
    files: List<File>?,
    webPage: WebPage?,
    buttons: List<Button>?,
    form: Form?,
    timestamp: Long,
    val marketing: Marketing?,
    val alertLevel: AlertLevel?,
    override val avatarUrl: String?,
    override val name: String?,
) : BaseMessageContentItem(
    chatId, messageId, plainText, blocks, files, webPage, buttons, form, timestamp,
    null, false, false, null,
)
