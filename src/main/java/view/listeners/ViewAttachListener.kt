/*
 * One attach-state listener whose kind decides how the target is cast and which cleanup runs.
 * Kinds 0 and 1 register accessibility listeners on attach and unregister them on detach. Higher
 * kinds act only on detach: they dispose a composition, cancel the target, or remove a global
 * layout listener. The target must match the type its kind casts to, or a ClassCastException
 * results.
 */
package view.listeners

import android.view.View
import androidx.customview.poolingcontainer.R

internal class ViewAttachListener(
    private val target: Any,
    private val kind: Int,
) : View.OnAttachStateChangeListener {

    private fun onAttachLegacy(view: View) = Unit

    private fun onDetachLegacy(view: View) = Unit

    private fun onAttachCompat(view: View) = Unit

    private fun onDetachCompat(view: View) = Unit

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {
                val root = target as P8.o_2
                // Registration needs both fields to be non-null and the root still attached;
                // otherwise nothing is added.
                val touchListener = root.u ?: return
                val access = root.t ?: return
                if (!root.isAttachedToWindow) return
                access.addTouchExplorationStateChangeListener(
                    h2.b_2(touchListener)
                )
            }
            1 -> {
                val holder = target as a1.B_2
                val am = holder.d
                am.addAccessibilityStateChangeListener(holder.f)
                am.addTouchExplorationStateChangeListener(holder.g)
            }
            else -> Unit
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val root = target as P8.o_2
                val touchListener = root.u ?: return
                val access = root.t ?: return
                access.removeTouchExplorationStateChangeListener(
                    h2.b_2(touchListener)
                )
            }
            1 -> {
                val holder = target as a1.B_2
                // The pending callback J is removed from i before the listeners come off, so it
                // does not run after detach.
                holder.i.removeCallbacks(holder.J)
                val am = holder.d
                am.removeAccessibilityStateChangeListener(holder.f)
                am.removeTouchExplorationStateChangeListener(holder.g)
            }
            2 -> {
                val composeView = target as a1.a_2
                // Walks the parents up to the root. A true is_pooling_container_tag on any
                // ancestor keeps the composition, leaving its disposal to the pooling container.
                val isWithinPoolingContainer =
                    generateSequence(composeView.parent) { it.parent }
                        .any { (it as? View)?.getTag(R.id.is_pooling_container_tag) as? Boolean ?: false }
                if (!isWithinPoolingContainer) {
                    composeView.disposeComposition()
                }
            }
            3 -> {
                // The listener removes itself first so this detach is handled only once, then
                // cancels the target with null.
                v.removeOnAttachStateChangeListener(this)
                (target as Op.E0_2).cancel(null)
            }
            4 -> {
                val holder = target as p.e_2
                // Using a ViewTreeObserver that is no longer alive throws, so a dead one is
                // replaced with the view's current observer before the layout listener is removed.
                // The listener then unregisters itself.
                if (holder.x?.isAlive == false) {
                    holder.x = v.viewTreeObserver
                }
                holder.x?.removeGlobalOnLayoutListener(holder.i)
                v.removeOnAttachStateChangeListener(this)
            }
            else -> {
                val holder = target as p.B_2
                if (holder.o?.isAlive == false) {
                    holder.o = v.viewTreeObserver
                }
                holder.o?.removeGlobalOnLayoutListener(holder.i)
                v.removeOnAttachStateChangeListener(this)
            }
        }
    }
}
