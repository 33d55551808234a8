package webview

/** The web view screen's page: closing it (its close icon). */
fun interface WebViewController {
    fun close()
}
