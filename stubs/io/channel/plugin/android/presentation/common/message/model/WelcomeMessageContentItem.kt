// Stands in for Channel.io's welcome message item (the SDK is not served): the channel's welcome
// message as the lounge's welcome card shows it, from the channel.
package io.channel.plugin.android.presentation.common.message.model

class WelcomeMessageContentItem(
    chatId: String,
    plainText: String?,
    override val avatarUrl: String?,
    override val name: String?,
) : BaseMessageContentItem(
    chatId, null, plainText, null, null, null, null, null, 0L,
    null, false, false, null,
)
