// Stands in for Channel.io's alert level of a chat (the SDK is not served): how an unread message
// is signalled. The popup files only pass it on, so it names no levels here.
package io.channel.plugin.android.model.enumerate

enum class AlertLevel
