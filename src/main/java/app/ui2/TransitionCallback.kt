package app.ui2

import app.passcode.LockScreenAction
import transition.SheetFragmentBase
import transition.TransitionListener

/**
 * Runs its target only when a transition ends; start, cancel, pause and resume do nothing.
 */
class TransitionCallback(target: Any, listenerKind: Int) : TransitionListener {

    val target: Any

    // 0: target is a LockScreenAction, otherwise a Runnable
    val listenerKind: Int

    init {
        this.target = target
        this.listenerKind = listenerKind
    }

    override fun onTransitionStart(transition: SheetFragmentBase) {
    }

    override fun onTransitionEnd(transition: SheetFragmentBase) {
        val target = this.target
        // Any listenerKind other than 0 treats target as a Runnable; a mismatched target throws
        // ClassCastException at transition end.
        if (listenerKind != 0) {
            (target as Runnable).run()
        } else {
            (target as LockScreenAction).invoke()
        }
    }

    override fun onTransitionCancel(transition: SheetFragmentBase) {
    }

    override fun onTransitionPause(transition: SheetFragmentBase) {
    }

    override fun onTransitionResume(transition: SheetFragmentBase) {
    }

}
