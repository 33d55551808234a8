package app.ui.view

import kotlinx.coroutines.CoroutineScope

class ComposeViewSuspendA(val owner: ComposeViewOwner) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // Calls c() on the owner's view field p. The scope argument is not read.
        owner.view.p.c()
    }
}
