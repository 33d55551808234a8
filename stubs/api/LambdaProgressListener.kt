// Stands in for the chat widget SDK's progress listener built from two functions (not served):
// the chat view calls them when loading starts and ends.
package api

import chat.widget.ProgressCallbacks

class LambdaProgressListener(
    val onProgressStart: () -> Unit,
    val onProgressEnd: () -> Unit,
) : ProgressListener, ProgressCallbacks {
    override fun onStart() = onProgressStart()
    override fun onFinish() = onProgressEnd()
}
