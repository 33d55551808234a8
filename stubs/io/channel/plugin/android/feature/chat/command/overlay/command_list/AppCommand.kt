// Stands in for Channel.io's AppCommand: a command with the app that offers it.
package io.channel.plugin.android.feature.chat.command.overlay.command_list

import io.channel.plugin.android.model.api.App
import io.channel.plugin.android.model.api.Command

data class AppCommand(val app: App, val command: Command)
