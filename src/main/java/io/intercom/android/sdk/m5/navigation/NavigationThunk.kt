/*
 * Wraps a no-argument call whose target is chosen by kind: 0 hands off to a conversation handler,
 * 1 to ticket submission, any other value to the home screen.
 */
package io.intercom.android.sdk.m5.navigation

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController as NavigationHost
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope as ScopeHandle

class NavigationThunk(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {
    /**
     * first and second are cast only here, so a pair that does not match the kind throws on
     * invocation, not at construction.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> `ConversationDestinationKt$conversationDestination$11`.onNavigate(first as NavigationHost, second as Ref.ObjectRef<*>)
            1 -> `CreateTicketDestinationKt$createTicketDestination$4`.submit(first as CreateTicketViewModel, second as ScopeHandle)
            else -> `HomeScreenDestinationKt$homeScreen$1`.open(first as ScopeHandle, second as ActivityResultLauncher<*>)
        }
    }
}
