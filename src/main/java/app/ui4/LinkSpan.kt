/*
 * Makes text clickable so a tap passes its PredefinedUILink to the handler, with underlining set
 * per span.
 */
package app.ui4

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.settings.PredefinedUILink

class LinkSpan(
    private val link: PredefinedUILink,
    private val handler: (PredefinedUILink) -> Unit,
    private val underline: Boolean,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        handler(link)
    }

    override fun updateDrawState(ds: TextPaint) {
        // Runs after the base styling so the flag overrides its underline setting.
        super.updateDrawState(ds)
        ds.isUnderlineText = underline
    }
}
