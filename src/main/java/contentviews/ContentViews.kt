package contentviews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import contentstate.ContentState

/** Content tied to a lifecycle. */
object ContentViews {

    /** [state]'s content while [owner] is at least started; nothing while it is stopped. */
    @Composable
    fun lifecycleContent(state: ContentState, owner: LifecycleOwner) {
        val current by owner.lifecycle.currentStateFlow.collectAsState()
        if (current.isAtLeast(Lifecycle.State.STARTED)) {
            state.content()
        }
    }
}
