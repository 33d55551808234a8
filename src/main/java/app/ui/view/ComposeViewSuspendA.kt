@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.view

import androidx.compose.ui.platform.WrappedComposition as ComposeViewOwner
import kotlinx.coroutines.CoroutineScope

// owner is Compose UI's composition (WrappedComposition, private to its file): its view is the
// AndroidComposeView it composes into.
internal class ComposeViewSuspendA(val owner: Any) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calls c() on the owner's view field p. The scope argument is not read.
        // (p is the view's accessibility delegate; c() its loop of bounds-change events.)
        (owner as ComposeViewOwner).owner.boundsUpdatesAccessibilityEventLoop()
    }
}
