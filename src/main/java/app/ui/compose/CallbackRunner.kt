/*
 * Wraps an optional callback as a no-argument function whose mode decides how it runs.
 */
package app.ui.compose

import com.dordavel.channel.plugin.android.activity.chat.view.viewholder.HostMessageTextView

class CallbackRunner(
    @JvmField
    public val callback: Function0<Unit>?,
    @JvmField
    public val mode: Int
) : Function0<Unit> {


    override public fun invoke() {
        when (mode) {
            26 -> {
                HostMessageTextView.b(callback)
            }
            else -> {
                // Every mode except 26 needs a non-null callback. Mode 26 hands the callback to
                // HostMessageTextView.b unchecked.
                callback!!.invoke()
            }
        }

    }

}
