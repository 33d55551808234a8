// Stands in for Channel.io's chat overlay states: what the overlay above the input box lists.
package io.channel.plugin.android.feature.chat.overlay

import io.channel.plugin.android.model.api.Command

sealed interface OverlayState

data class CommandOverlayState(val commands: List<Command>) : OverlayState
