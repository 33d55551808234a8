// Stand-in for the MoEngage SDK's data sync job (not served): with no MoEngage server here a run
// has nothing to sync and ends at once.
package com.moengage.core.internal.data.reports

import android.app.job.JobParameters
import android.app.job.JobService

class DataSyncJob : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean = false

    override fun onStopJob(params: JobParameters?): Boolean = false
}
