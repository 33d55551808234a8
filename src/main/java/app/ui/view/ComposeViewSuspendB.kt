package app.ui.view

import kotlinx.coroutines.CoroutineScope

class ComposeViewSuspendB(val owner: ComposeViewOwner) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calls a() on the owner's view field q. The scope argument is not read.
        owner.view.q.a()
    }
}
