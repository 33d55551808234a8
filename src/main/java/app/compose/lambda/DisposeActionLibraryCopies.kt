package app.compose.lambda

// Copies of library internals that the minifier merged into DisposeAction (Compose UI's dialog and
// popup windows, foundation's IME insets animation, text field and selection handles, AndroidX
// Activity's result launchers, Material's global layout listener and bottom sheet dialog). Nothing
// in the project constructs these kinds; they reach the libraries' non-public parts, so this file
// stays out of the build. The branches are kept as they stood in `DisposeAction.dispose`'s `when`.

import B1.C_2
import B1.F_2
import P.U0_2
import T.E_2
import T.N_2
import T.S_2
import a1.r0_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.e0_2
import androidx.media3.exoplayer.ExoPlayer
import d0.U_2
import k0.T1_2
import k0.W0_2

internal class DisposeActionLibraryCopies(@JvmField val target: Any, @JvmField val kind: Int) {
    fun dispose() {
        when (kind) {
            0 -> {
                // The dialog is dismissed before its composition is disposed, so it is no longer
                // showing when its content is torn down.
                val holder = target as C_2
                holder.dismiss()
                holder.d.disposeComposition()
            }

            1 -> {
                val view = target as F_2
                // The composition is disposed and the view's tree owner is cleared before the view
                // is removed from its window manager.
                view.disposeComposition()
                e0_2.l(view, null)
                view.f.removeViewImmediate(view)
            }

            2 -> {
                val holder = target as U0_2
                holder.j?.C(null, P.p_2.h)
                holder.i?.cancel(null)
                // The animation finishes at the shown state only when the current insets differ
                // from the hidden ones; otherwise it finishes hidden.
                holder.e?.let { it.finish(it.currentInsets != it.hiddenStateInsets) }
            }

            3 -> (target as E_2).d = null
            4 -> (target as S_2).c = null
            5 -> (target as N_2).f = true
            6 -> (target as U_2).l()
            7 -> (target as r0_2).a.invoke()
            9 -> {
                // A null launcher throws IllegalStateException instead of being skipped.
                val launcher = (target as f.a_2).a
                if (launcher != null) {
                    launcher.b()
                } else {
                    throw IllegalStateException("Launcher has not been initialized")
                }
            }

            10 -> (target as f.d_2).e()
            11 -> (target as f.l).e()
            12 -> {
                val listener = target as W0_2
                val view = listener.b
                // The global layout listener is removed only if the flag says it is registered,
                // and the flag is then cleared so a second dispose does nothing.
                if (listener.a) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.a = false
                }
                view.removeOnAttachStateChangeListener(listener)
            }

            13 -> {
                val holder = target as T1_2
                holder.dismiss()
                holder.d.disposeComposition()
            }

        }
    }
}
