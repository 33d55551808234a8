package ui.clicks

import account.ClickableRowItem
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import zendesk.classic.messaging.MessagingActivity

/** Click listener that forwards each click to [target], handled according to [kind]. */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    /**
     * A bare lambda gets kind 25, the branch that casts target back to a function and invokes it.
     */
    constructor(f: () -> Unit) : this(f, 25)

    /**
     * kind picks how target is cast and handled, so target's runtime type must match its kind or
     * the cast throws ClassCastException; kinds other than 3, 15 and 25 throw.
     */
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as ClickableRowItem).onClickListener.invoke()
            15 -> { val context: Context = target as MessagingActivity
                // Opens the system settings page for this app, built from a package URI of the
                // form package:<name>.
                context.startActivity(Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.getPackageName(), null))) }
            25 -> (target as () -> Unit).invoke()
            // The other kinds (library and SDK code the minifier merged in) were moved unchanged to
            // ClickDispatcherLibraryCopies.kt; nothing in the project builds them.
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
