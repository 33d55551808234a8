package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import kotlin.jvm.internal.G_2
import nav.NavigationHost

/**
 * One-argument callback sharing host and ref; kind picks the handler, and value must have that
 * handler's type or the cast throws.
 */
class NavigationFunctionAdapter(
    val host: NavigationHost,
    val ref: G_2,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onValueSelected(host, ref, value as String)
            1 -> `ConversationDestinationKt$conversationDestination$11`.onMenuItemSelected(host, ref, value as HeaderMenuItem)
            else -> `ConversationDestinationKt$conversationDestination$11`.onValueSubmitted(host, ref, value as String)
        }
    }
}
