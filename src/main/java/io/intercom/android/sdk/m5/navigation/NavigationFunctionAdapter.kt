/*
 * Adapts a one-argument function type to three callbacks, with kind choosing which handler
 * receives the host, the ref and the cast argument.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import androidx.navigation.NavHostController as NavigationHost
import kotlin.jvm.internal.Ref

class NavigationFunctionAdapter(
    val host: NavigationHost,
    val ref: Ref.ObjectRef<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 or 1 falls to onValueSubmitted, so kind 5 behaves like kind 2.
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onValueSelected(host, ref, value as String)
            1 -> `ConversationDestinationKt$conversationDestination$11`.onMenuItemSelected(host, ref, value as HeaderMenuItem)
            else -> `ConversationDestinationKt$conversationDestination$11`.onValueSubmitted(host, ref, value as String)
        }
    }
}
