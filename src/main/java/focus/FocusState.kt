package focus

import A1.t_2
import F0.q_2
import F0.u_2
import kotlin.jvm.internal.Lambda

class FocusState : q_2 {
    /**
     * Defaults to false. Only c() changes it.
     */
    @JvmField var canFocus = false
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
     * enterRect is typed Lambda, so a t_2 is assignable to it. The last rect passed replaces any
     * earlier one.
     */
    override fun a(rect: t_2) {
        enterRect = rect
    }

    /**
     * The same replacement rule applies to exitRect.
     */
    override fun b(rect: t_2) {
        exitRect = rect
    }

    override fun c(enabled: Boolean) {
        canFocus = enabled
    }

    override fun getCanFocus(): Boolean {
        return canFocus
    }
}
