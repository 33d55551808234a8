// Stands in for the chat widget SDK's progress listener built from two functions (not served):
// the chat view calls them when loading starts and ends.
package api

class LambdaProgressListener(
    val onProgressStart: () -> Unit,
    val onProgressEnd: () -> Unit,
) : ProgressListener
