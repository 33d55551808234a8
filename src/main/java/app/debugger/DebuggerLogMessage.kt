/*
 * Builds log message text lazily: a zero-argument lambda whose kind, fixed at construction, picks
 * one of seven strings, each prefixed with activity.H and naming a lifecycle or setup step. Kind 3
 * appends the activity intent's data, which prints as "null" when absent, and any kind outside
 * 0..5 yields the onOptionsItemSelected text.
 */
package app.debugger

import com.moengage.sdk.debugger.MoEDebuggerActivity
import kotlin.jvm.internal.Lambda

class DebuggerLogMessage(
    val activity: MoEDebuggerActivity,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> { // initStaticViewData
                "${activity.H} initStaticViewData(): "
            }
            1 -> { // initUIElements
                "${activity.H} initUIElements(): "
            }
            2 -> { // initViewModel
                "${activity.H} initViewModel(): "
            }
            3 -> { // onCreate with intent data
                "${activity.H} onCreate(): ${activity.intent.data}"
            }
            4 -> { // onCreate SDK not found
                "${activity.H} onCreate(): SDK instance not found."
            }
            5 -> { // onCreate
                "${activity.H} onCreate(): "
            }
            else -> { // onOptionsItemSelected
                "${activity.H} onOptionsItemSelected(): "
            }
        }
    }
}
