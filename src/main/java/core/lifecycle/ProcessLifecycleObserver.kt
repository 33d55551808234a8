/*
 * Turns process-level lifecycle events into queued work. onStart and onStop each resolve the
 * component for the SdkInstance through DataModule and submit a BackgroundJob wrapping an
 * AppOpenTask: APP_OPEN with index 2, and APP_CLOSE with index 0. The other four events only log,
 * using LifecycleLogMessage indexes 19 to 22.
 */
package core.lifecycle

import sdk.model.SdkInstance
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import controller.DataModule
import tasks.BackgroundJob
import controller.AppOpenTask

/**
 * Observes process-wide lifecycle transitions through the AndroidX [LifecycleOwner].
 *
 * - onStart → queues an `APP_OPEN` [BackgroundJob] on the task handler;
 * - onStop  → queues an `APP_CLOSE` [BackgroundJob] on the task handler;
 * - onCreate/onResume/onPause/onDestroy → log only.
 */
class ProcessLifecycleObserver(val context: Context, val sdkInstance: SdkInstance) :
    DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 19))
    }

    override fun onDestroy(owner: LifecycleOwner) {
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 20))
    }

    override fun onPause(owner: LifecycleOwner) {
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 21))
    }

    override fun onResume(owner: LifecycleOwner) {
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 22))
    }

    override fun onStart(owner: LifecycleOwner) {
        // The stored instance is used for both the start log and the error log, while the job goes
        // through component.sdkInstance.
        val sdkInstance = this.sdkInstance
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 23))
        try {
            val component = DataModule.getComponent(sdkInstance)
            // The job name and the AppOpenTask index 2 here, against APP_CLOSE and index 0 in
            // onStop, are what distinguish open work from close work.
            component.sdkInstance.taskHandler.execute(
                BackgroundJob(
                    "APP_OPEN", false, AppOpenTask(component, context, 2)
                )
            )
        } catch (e: Exception) {
            // A failure in getComponent or execute is logged with case 24 and swallowed, so the
            // callback returns normally but no APP_OPEN job is queued.
            sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 24))
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        val sdkInstance = this.sdkInstance
        sdkInstance.logger.log(message = LifecycleLogMessage(this, 25))
        try {
            val component = DataModule.getComponent(sdkInstance)
            component.sdkInstance.taskHandler.execute(
                BackgroundJob(
                    "APP_CLOSE", false, AppOpenTask(component, context, 0)
                )
            )
        } catch (e: Exception) {
            // Same handling as onStart: the exception is logged with case 26 and swallowed, and no
            // APP_CLOSE job is queued.
            sdkInstance.logger.log(1, e, message = LifecycleLogMessage(this, 26))
        }
    }
}
