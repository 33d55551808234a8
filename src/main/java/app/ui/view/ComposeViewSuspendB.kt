@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.view

import androidx.compose.ui.platform.WrappedComposition as ComposeViewOwner
import kotlinx.coroutines.CoroutineScope

// owner is Compose UI's composition (WrappedComposition, private to its file): its view is the
// AndroidComposeView it composes into.
internal class ComposeViewSuspendB(val owner: Any) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calls a() on the owner's view field q. The scope argument is not read.
        // (q is the view's content capture manager; a() its loop of bounds-change events.)
        (owner as ComposeViewOwner).owner.boundsUpdatesContentCaptureEventLoop()
    }
}
