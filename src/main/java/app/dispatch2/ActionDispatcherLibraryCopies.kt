package app.dispatch2

// Copy of WorkManager's internals that the minifier merged into ActionDispatcher (kind 0: the
// foreground updater moving a running work to the foreground and updating its notification, the
// body of WorkForegroundUpdater.setForegroundAsync's runnable). Nothing in the project constructs
// this kind; it reaches the updater's package-private fields, so this file stays out of the build.
// The branch is kept as it stood in `ActionDispatcher.invoke`'s `when`.

import android.content.Context
import android.content.Intent
import androidx.work.ForegroundInfo
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.model.generationalId
import androidx.work.impl.utils.WorkForegroundUpdater
import java.util.UUID

internal object ActionDispatcherLibraryCopies {
    fun invoke(branch: Int, first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        when (branch) {
            0 -> {
                // Moves the work to the foreground and updates its notification.
                val updater = first as WorkForegroundUpdater
                val id = second as UUID
                val foregroundInfo = third as ForegroundInfo
                val context = fourth as Context
                val workSpecId = id.toString()
                val workSpec = updater.mWorkSpecDao.getWorkSpec(workSpecId)
                // A missing or finished work spec means the worker has already returned its
                // result, so going foreground now is rejected.
                if (workSpec == null || workSpec.state.isFinished) {
                    throw IllegalStateException(
                        "Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                }
                // The processor is told first; the service intent then only updates the
                // notification for the running work.
                updater.mForegroundProcessor.startForeground(workSpecId, foregroundInfo)
                val generationalId = workSpec.generationalId()
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.action = "ACTION_NOTIFY"
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification)
                // Work spec id and generation together identify this run, so a later generation of
                // the same work is not confused with it.
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId)
                intent.putExtra("KEY_GENERATION", generationalId.generation)
                context.startService(intent)
                // This branch returns null; all other branches fall through to return Unit.
                return null
            }
            else -> throw IllegalArgumentException("branch $branch")
        }
    }
}
