// Stands in for the chat widget SDK's progress callbacks (not served): the web view's progress
// listener, told when the chat page starts and finishes loading.
package chat.widget

interface ProgressCallbacks {
    fun onStart()
    fun onFinish()
}
