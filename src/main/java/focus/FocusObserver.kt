package focus

import F0.e_2
import F0.y_2

class FocusObserver : A0.s(), e_2 {

    @JvmField var callback: ((y_2) -> Unit)? = null
    @JvmField var focusState: y_2? = null

    override fun l0(state: y_2) {
        // The callback fires only when the state differs from the last one seen. callback must be
        // set first, or !! throws.
        if (focusState != state) {
            focusState = state
            callback!!.invoke(state)
        }
    }
}
