package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import kotlin.jvm.internal.G_2
import launch.ResultLauncher
import nav.NavigationHost
import scope.ScopeHandle

/**
 * Zero-argument callback whose kind picks the target; first and second are cast to that target's
 * types, so a mismatch throws ClassCastException.
 */
class NavigationThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onNavigate(first as NavigationHost, second as G_2)
            1 -> `CreateTicketDestinationKt$createTicketDestination$4`.submit(first as CreateTicketViewModel, second as ScopeHandle)
            else -> `HomeScreenDestinationKt$homeScreen$1`.open(first as ScopeHandle, second as ResultLauncher)
        }
    }
}
