package tasks

import android.view.View

/**
 * A piece of work posted to a view's thread, chosen by [kind]. Kind 12 (posted by
 * chat.ui.ChatWebViewProgressAction once the chat page's iframes have loaded) asks the view for a
 * new layout pass, so the web view is measured again with the loaded content.
 */
class ViewTask(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 12) view.requestLayout()
    }
}
