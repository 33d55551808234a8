/*
 * One function class over an AndroidComposeView whose kind picks the job. Kind 0 answers an
 * input-mode request. Kind 1 turns a key event into a focus move, tries it through the view's
 * focus owner, then tries other Android views. Kind 2 runs a function on the view's handler
 * thread. Any other kind builds a TextInputSessionHandler for a coroutine scope. Kind 1 also uses
 * the view's array P as scratch space for window locations.
 */
package app.ui.view

import android.os.Looper
import android.view.FocusFinder
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.AndroidComposeView
import focus.FocusController
import focus.FocusInterop
import focus.FocusMove
import graphics.RectConversions
import input.InputModeValue
import keys.KeyCodes
import keys.KeyEventHolder
import keys.KeyEventUtils
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import tasks.FunctionRunnable

class ViewCallback(val view: AndroidComposeView, val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Mode 1 reports whether the view is in touch mode. Mode 2 requests focus from
                // touch only in touch mode and otherwise counts as done. Other modes return false.
                val mode = (p1 as InputModeValue).value
                return when (mode) {
                    1 -> view.isInTouchMode
                    2 -> if (view.isInTouchMode) view.requestFocusFromTouch() else true
                    else -> false
                }
            }
            1 -> {
                val event = (p1 as KeyEventHolder).event
                val key = KeyEventUtils.keyOf(event)
                // Tab maps to move 1, or 2 with Shift; right is 4, left 3, up or page up 5, down
                // or page down 6, center or either Enter 7, back or Escape 8. Other keys give
                // null, so the event is not handled.
                val direction: FocusMove? =
                    if (KeyCodes.matches(key, KeyCodes.TAB)) {
                        FocusMove(if (event.isShiftPressed) 2 else 1)
                    } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_RIGHT)) {
                        FocusMove(4)
                    } else if (KeyCodes.matches(key, KeyCodes.DIRECTION_LEFT)) {
                        FocusMove(3)
                    } else if (
                        KeyCodes.matches(key, KeyCodes.DIRECTION_UP) ||
                        KeyCodes.matches(key, KeyCodes.PAGE_UP)
                    ) {
                        FocusMove(5)
                    } else if (
                        KeyCodes.matches(key, KeyCodes.DIRECTION_DOWN) ||
                        KeyCodes.matches(key, KeyCodes.PAGE_DOWN)
                    ) {
                        FocusMove(6)
                    } else if (
                        KeyCodes.matches(key, KeyCodes.DIRECTION_CENTER) ||
                        KeyCodes.matches(key, KeyCodes.ENTER) ||
                        KeyCodes.matches(key, KeyCodes.NUMPAD_ENTER)
                    ) {
                        FocusMove(7)
                    } else if (
                        KeyCodes.matches(key, KeyCodes.BACK) ||
                        KeyCodes.matches(key, KeyCodes.ESCAPE)
                    ) {
                        FocusMove(8)
                    } else {
                        null
                    }
                val result: Boolean
                // Only events whose type is 2 are acted on; any other type, or an unmapped key,
                // returns false.
                if (direction != null && KeyEventUtils.typeOf(event) == 2) {
                    val directionValue = direction.value
                    val androidDirection: Int? = FocusInterop.toAndroidDirection(directionValue)
                    val focusedRect = view.A()
                    val consumed = (view.focusOwner as FocusController).focusSearch(
                        directionValue,
                        focusedRect,
                        FocusDirectionCallback(direction, 1)
                    )
                    // A null answer from focusSearch counts as consumed, the same as true.
                    if (consumed ?: true) {
                        result = true
                    } else if (!(directionValue == 1 || directionValue == 2)) {
                        result = false
                    } else {
                        if (androidDirection != null) {
                            // Look for the next focusable view outside this compose view.
                            val finder = FocusFinder.getInstance()
                            var candidate: View? = view
                            // Each pass asks FocusFinder for the next focusable view after
                            // candidate under the root. A found view nested inside this compose
                            // view is skipped by searching on from it. The loop stops at a view
                            // outside it, at this view itself, or when nothing is found.
                            search@ while (true) {
                                if (candidate == null) {
                                    break
                                }
                                val rootView = view.rootView as ViewGroup
                                candidate = finder.findNextFocus(rootView, candidate, androidDirection)
                                if (candidate == null) {
                                    continue
                                }
                                if (candidate == view) {
                                    break
                                }
                                var parent = candidate.parent
                                while (parent != null) {
                                    if (parent === view) {
                                        continue@search
                                    }
                                    parent = parent.parent
                                }
                                break
                            }
                            // Wrapping back round to this view means no other view takes focus.
                            if (candidate == view) {
                                candidate = null
                            }
                            if (candidate != null) {
                                // The focused rect is required here. It is shifted from this
                                // view's window position to the candidate's: view at (0, 100) and
                                // candidate at (0, 300) give an offset of (0, -200).
                                val rect = (if (focusedRect != null) RectConversions.toAndroidRect(focusedRect) else null)
                                    ?: throw IllegalStateException("Invalid rect")
                                val location = view.P
                                candidate.getLocationInWindow(location)
                                val candidateLeft = location[0]
                                val candidateTop = location[1]
                                view.getLocationInWindow(location)
                                rect.offset(location[0] - candidateLeft, location[1] - candidateTop)
                                // If the outside view accepts focus, true is returned at once.
                                if (FocusInterop.requestFocus(candidate, androidDirection, rect)) {
                                    return true
                                }
                            }
                        }
                        // Otherwise focus is cleared. If clearing fails, the key counts as
                        // handled. If it succeeds, the search starts over with no focused rect,
                        // and a null answer again counts as true.
                        if (!(view.focusOwner as FocusController).clearFocus(directionValue, false, false)) {
                            result = true
                        } else {
                            val retried = (view.focusOwner as FocusController).focusSearch(
                                directionValue,
                                null,
                                FocusDirectionCallback(direction, 0)
                            )
                            result = retried ?: true
                        }
                    }
                } else {
                    result = false
                }
                return result
            }
            2 -> {
                val function = p1 as Function0<*>
                val handler = view.handler
                // With a handler, the function runs inline on its looper thread and is posted from
                // any other thread. With no handler, it runs inline only on a thread that has no
                // looper, and is not run otherwise.
                if (handler?.looper === Looper.myLooper()) {
                    function.invoke()
                } else {
                    view.handler?.post(FunctionRunnable(function, 2))
                }
                return Unit
            }
            else -> {
                val scope = p1 as CoroutineScope
                // The remaining kinds wrap the view's text input service and the given scope in a
                // new session handler on each call.
                return TextInputSessionHandler(view, view.textInputService, scope)
            }
        }
    }
}
