package app.blog2

class BackNavigationAction(
    private val fragment: BlogPostFragment,
    private val kind: Int,
) : (() -> Unit) {

    // Every kind behaves alike: step back in the web view history, else leave the screen.
    override fun invoke() {
        // The kind passed in is never read, so every caller gets this same back behaviour.
        if (this.fragment.binding.toolbarOrWebView.canGoBack()) {
            this.fragment.binding.toolbarOrWebView.goBack()
        }
        else {
            this.fragment.router.goBack()
        }
        return
    }
}
