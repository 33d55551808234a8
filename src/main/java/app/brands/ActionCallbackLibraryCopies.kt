package app.brands

// Copies of library internals that the minifier merged into ActionCallback's dispatch
// (WorkManager's progress updater, the maps library's tile source, the chat SDK's conversation
// repository and the marketing SDK's flush of its stored events). Nothing in the project builds
// these kinds; they reach the libraries' non-public parts, so this file stays out of the build.
// The branches are kept as they stood in `ActionCallback.invoke`'s `when`.

import Q9.p_2
import Q9.q_2
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import io.intercom.android.nexus.NexusClient
import io.intercom.android.sdk.m5.conversation.data.ConversationRepository
import java.util.UUID
import F4.n_2
import aq.j_2
import app.tordanix.events.k0_2
import t5.b_2
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
internal fun ActionCallback.libraryCase(): Any? {
    when (kind) {
      2 -> {
        val updater = first as WorkProgressUpdater
        val id = second as UUID
        val workSpecId =
          id.toString()
        val logger =
          Logger.get()
        val progress = third as Data

        logger.debug(
          WorkProgressUpdater.TAG,
          "Updating progress for $id ($progress)"
        )
        val workDatabase: WorkDatabase = updater.mWorkDatabase
        // The lookup and insert run in one transaction, so progress is written only while the
        // stored state is still RUNNING.
        workDatabase.beginTransaction()

        try {
          val workSpec = workDatabase.workSpecDao().getWorkSpec(workSpecId)
            ?: throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
          if (workSpec.state == WorkInfo.State.RUNNING) {
            val workProgress = WorkProgress(workSpecId, progress)
            workDatabase.workProgressDao().insert(workProgress)
          } else {
            Logger.get().warning(
              WorkProgressUpdater.TAG,
              "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
            )
          }
          // If this line is not reached, endTransaction rolls the insert back.
          workDatabase.setTransactionSuccessful()
        } catch (throwable: Throwable) {
          Logger.get().error(
            WorkProgressUpdater.TAG,
            "Error updating Worker progress",
            throwable
          )
          // The error is rethrown after logging, so the caller sees the failure.
          throw throwable
        } finally {
          workDatabase.endTransaction()
        }
        return null
      }
      8 -> {

          val source = first as p_2
          return q_2(source.e, second as Function2<Any?, Any?, Any?>, third)

        }
      20 -> return ConversationRepository.a(
            first as NexusClient,
            second as ConversationRepository,
            third as CoroutineScope
          )
      23 -> {
        (first as j_2).invoke()

        val config = third as b_2
        val dao = second as n_2
        val items = config.l
        if (items != null) {
          // runBlocking blocks the calling thread until the stored items are processed.
          runBlocking(block = k0_2(dao, items, null) as suspend CoroutineScope.() -> Any?)
        }

      }
    }
    return Unit
}
