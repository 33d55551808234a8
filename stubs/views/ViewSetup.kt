// Stands in for the Usercentrics SDK's set-up of the banner's root view once its dialog shows
// (not served by any registry). What it sets isn't known from the callers; the banner shows
// without it.
package views

import android.view.View

object ViewSetup {
    fun prepare(root: View) {}
}
