// Stands in for the chat widget SDK's page-loaded listener (not served).
package chatview

interface PageLoadedListener {
    fun onReady(payload: String?)
}
