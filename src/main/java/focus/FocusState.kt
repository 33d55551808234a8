/*
 * A mutable FocusProperties holder with canFocus, eight optional FocusRequester slots and two
 * lambdas for enter and exit. a, b and c are plain setters for enterRect, exitRect and canFocus.
 */
package focus

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester as u_2
import kotlin.jvm.internal.Lambda

class FocusState : FocusProperties {
    /**
     * This starts false until c(true) or a direct write.
     */
    override var canFocus = false
    @JvmField var focusEnterListener: u_2? = null
    @JvmField var focusExitListener: u_2? = null
    @JvmField var focusChangedListener: u_2? = null
    @JvmField var focusDeferredListener: u_2? = null
    @JvmField var focusCancelListener: u_2? = null
    @JvmField var focusRequestListener: u_2? = null
    @JvmField var focusClearListener: u_2? = null
    @JvmField var focusSearchListener: u_2? = null
    @JvmField var enterRect: Lambda<*>? = null
    @JvmField var exitRect: Lambda<*>? = null

    /**
     * This replaces any earlier enterRect, and b does the same for exitRect.
     */
    fun a(rect: Lambda<*>) {
        enterRect = rect
    }

    fun b(rect: Lambda<*>) {
        exitRect = rect
    }

    fun c(enabled: Boolean) {
        canFocus = enabled
    }
}
