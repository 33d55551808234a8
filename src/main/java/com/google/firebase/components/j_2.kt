package com.google.firebase.components

import android.app.job.JobParameters
import com.pelteno.insider.C_2
import com.pelteno.insider.InsiderApiClient
import com.pelteno.insider.SessionPayloadJobService
import com.pelteno.insider.t_2
import insiderlogging.InsiderLogs
import java.util.concurrent.ExecutorService
import org.json.JSONObject

/**
 * Runs one of several callbacks, selected by [a], on the objects held in [b] and [c].
 */
class j_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any value of a outside 0 to 28, negative ones included, falls to the else branch, so b
        // and c must then be a cache observer and a Breadcrumb. All kinds but 5 are library code,
        // moved to j_2LibraryCopies.kt.
        when (a) {
            0, 1, 2, 3, 4 -> throw IllegalArgumentException("kind $a")
            5 -> {
                val jobParameters = c as JobParameters
                val type = SessionPayloadJobService.NONE
                val jobService = b as SessionPayloadJobService
                try {
                    val context = jobService.applicationContext
                    val preferences = t_2.c(context, "Insider")
                    // A missing key yields "{}", an object of length 0, so absent data takes the
                    // no-data path.
                    val jsonObject = JSONObject(preferences.getString("stored_latest_session_data", "{}"))
                    if (jsonObject.length() > 0) {
                        InsiderLogs.record(C_2.sessionPayloadServiceIsRunning, 4)
                        val sender = InsiderApiClient(jobService.applicationContext)
                        InsiderLogs.record(C_2.sessionStopRequest, 4, arrayOf<Any>(jsonObject.toString()))
                        // The stored session data is removed before the send is submitted, so it
                        // is gone even if execute throws and the catch below finishes the job.
                        preferences.edit().remove("stored_latest_session_data").apply()
                        val callback = Runnable { jobService.finishJob(jobParameters) }
                        synchronized(sender) {
                            (sender.b as ExecutorService).execute { sender.sendSessionStop(jsonObject, callback) }
                        }
                    } else {
                        InsiderLogs.record(C_2.sessionPayloadServiceIsRunningButNotFoundStoredData, 4)
                        // The job is finished both here and after any exception, so the service
                        // does not stay running when there is nothing to send.
                        jobService.finishJob(jobParameters)
                    }
                } catch (e: Exception) {
                    jobService.finishJob(jobParameters)
                    com.pelteno.insider.i_2.c.h(e)
                }
            }
            else -> throw IllegalArgumentException("kind $a")
        }
    }
}
