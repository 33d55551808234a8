/*
 * Badge for a chat row, holding either an alert count or an unread count.
 */
package io.channel.plugin.android.presentation.common.message.model

internal sealed class BadgeItem {
    data class Alert(val alert: Int) : BadgeItem()
    data class Unread(val unread: Int) : BadgeItem()
}
