/*
 * Turns taps on the debugger screen into background work: the action code fixed at construction
 * picks which task goes to the SDK instance's task handler. A string resource is then passed to
 * activity.m0 with the TOAST destination. Codes 0 and any other non-1 value both submit a
 * DebuggerLevelTask and differ only in its last argument and in the message.
 */
package app.debugger

import android.view.View
import com.moengage.sdk.debugger.MoEDebuggerActivity
import model.LogDestination
import viewmodel.DebuggerLevelTask
import viewmodel.DebuggerTask

class DebuggerClickListener(
    val activity: MoEDebuggerActivity,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Any action other than 0 or 1, negatives included, takes the else branch.
        when (action) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.sdkInstance.taskHandler.submitRunnable(DebuggerLevelTask(viewModel, activity.I0, 0))
                val message = activity.resources.getString(2131953317)
                activity.m0(message, LogDestination.TOAST)
            }
            1 -> {
                val viewModel = activity.viewModel
                viewModel.sdkInstance.taskHandler.submitRunnable(DebuggerTask(viewModel, 1))
                val message = activity.resources.getString(2131953316)
                activity.m0(message, LogDestination.TOAST)
            }
            else -> {
                val viewModel = activity.viewModel
                viewModel.sdkInstance.taskHandler.submitRunnable(DebuggerLevelTask(viewModel, activity.I0, 1))
                val message = activity.resources.getString(2131953330)
                activity.m0(message, LogDestination.TOAST)
            }
        }
    }
}
