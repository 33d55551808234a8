/*
 * Runs a stored action when a transition ends, treating the target as a LockScreenAction when
 * listenerKind is 0 and as a Runnable otherwise.
 */
package app.ui2

import app.passcode.LockScreenAction
import androidx.transition.Transition

class TransitionCallback(target: Any, listenerKind: Int) : Transition.TransitionListener {

    val target: Any

    // 0: target is a LockScreenAction, otherwise a Runnable
    val listenerKind: Int

    init {
        this.target = target
        this.listenerKind = listenerKind
    }

    override fun onTransitionStart(transition: Transition) {
    }

    /**
     * Only the end event acts, and a target of the wrong type for listenerKind throws
     * ClassCastException here.
     */
    override fun onTransitionEnd(transition: Transition) {
        val target = this.target
        if (listenerKind != 0) {
            (target as Runnable).run()
        } else {
            (target as LockScreenAction).invoke()
        }
    }

    override fun onTransitionCancel(transition: Transition) {
    }

    override fun onTransitionPause(transition: Transition) {
    }

    override fun onTransitionResume(transition: Transition) {
    }

}
