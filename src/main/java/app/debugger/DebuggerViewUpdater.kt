/*
 * Applies observed values to the debugger screen's views through a one-argument lambda whose kind,
 * fixed at construction, decides how the untyped parameter is cast and which views change. Kind 0
 * switches between progress bar, error message and info section from a DebuggerState. Kinds 1 and
 * 2 fill the device and unique id texts, and any other kind renders a DebuggerLogConfig's level
 * and time window. The caller must pass the type each kind casts to with as, and the lambda always
 * returns Unit.
 */
package app.debugger

import android.view.View
import app.logging.LogLevels
import com.moengage.sdk.debugger.MoEDebuggerActivity
import debug.config.DebuggerLogConfig
import kotlin.jvm.internal.Lambda
import model.DebuggerState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class DebuggerViewUpdater(
    val activity: MoEDebuggerActivity,
    val kind: Int,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(param: Any?): Any {
        when (kind) {
            0 -> { // debugger state
                val viewState = param as DebuggerState
                // Ordinal 0 shows the progress bar, ordinal 3 the error message, any other the info section.
                when (viewState.ordinal) {
                    0 -> {
                        activity.progressBarView.visibility = View.VISIBLE
                        activity.errorMessageView.visibility = View.GONE
                        activity.infoSectionView.visibility = View.GONE
                    }
                    3 -> {
                        activity.progressBarView.visibility = View.GONE
                        activity.errorMessageView.visibility = View.VISIBLE
                        activity.infoSectionView.visibility = View.GONE
                    }
                    else -> {
                        activity.progressBarView.visibility = View.GONE
                        activity.errorMessageView.visibility = View.GONE
                        activity.infoSectionView.visibility = View.VISIBLE
                        // Inside the info section, ENABLED shows the stop and extend controls and
                        // hides start, while every other state that reaches here shows only start.
                        if (viewState == DebuggerState.ENABLED) {
                            activity.startDebuggerView.visibility = View.GONE
                            activity.stopDebuggerView.visibility = View.VISIBLE
                            activity.extendDebuggerTimeView.visibility = View.VISIBLE
                        } else {
                            activity.startDebuggerView.visibility = View.VISIBLE
                            activity.stopDebuggerView.visibility = View.GONE
                            activity.extendDebuggerTimeView.visibility = View.GONE
                        }
                    }
                }
            }

            1 -> { // device id
                val deviceId = param as String?
                activity.deviceIdView.text = deviceId
            }

            2 -> { // unique id
                val uniqueId = param as String?
                activity.uniqueIdView.text = if (uniqueId == null) {
                    activity.resources.getString(2131953326)
                } else {
                    uniqueId
                }
            }

            else -> { // log config
                val logConfig = param as DebuggerLogConfig
                // When logging is off, the level name is looked up with activity.I0, and both time
                // fields show the same resource used for a missing unique id.
                if (logConfig.isLoggingEnabled) {
                    activity.logLevelView.text = LogLevels.namesByLevel[logConfig.logLevel]

                    val expiryTime: Long = logConfig.expiryTime
                    // A new formatter is made per call, using Locale.ENGLISH and the default time
                    // zone that Calendar.getInstance also uses.
                    val loggableDateFormat: DateFormat = SimpleDateFormat(
                        "dd/MM/yyyy hh:mm:ss",
                        Locale.ENGLISH
                    )

                    // The start time is shown as two hours before the expiry time.
                    val calendarLogStartTime: Calendar = Calendar.getInstance()
                    // Example: an expiry of 10,000,000 ms gives a start of 10,000,000 − 7,200,000
                    // = 2,800,000 ms, and the 1000L keeps the product in Long.
                    calendarLogStartTime.timeInMillis = expiryTime - 2 * 60 * 60 * 1000L
                    val startTimeText: String = loggableDateFormat.format(calendarLogStartTime.time)
                    activity.startTimeView.text = startTimeText

                    val calendarLogEndTime: Calendar = Calendar.getInstance()
                    calendarLogEndTime.timeInMillis = expiryTime
                    val endTimeText: String = loggableDateFormat.format(calendarLogEndTime.time)
                    activity.endTimeView.text = endTimeText
                } else {
                    activity.logLevelView.text = LogLevels.namesByLevel[activity.I0]
                    activity.startTimeView.text =
                        activity.resources.getString(2131953326)
                    activity.endTimeView.text =
                        activity.resources.getString(2131953326)
                }
            }
        }
        return Unit
    }
}
