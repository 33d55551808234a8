/*
 * Buffers log work for one SDK instance. LogTasks collect in pendingLogs, and flush moves them to
 * logQueue as a single batch. It then hands a FlushTask to the instance's task handler unless
 * flushState is already set.
 */
package app.logging

import android.content.Context
import app.core.messages.AtomicFlag
import flush.FlushTask
import logtask.LogTask
import sdk.model.SdkInstance
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Represents the log dispatcher.
 */
class LogDispatcher(
	context: Context,
	sdkInstance: SdkInstance,
) {
	var pendingCount = 0
	val pendingLogs: MutableList<LogTask> = Collections.synchronizedList(mutableListOf())
	val lock = Any()
	val executor: ExecutorService = Executors.newSingleThreadExecutor()
	val logQueue = LinkedBlockingQueue<ArrayList<LogTask>>()
	val flushState = AtomicFlag(false)
	val sdkInstance = sdkInstance
	val context = context

	fun flush() {
		// The copy is taken before the clear, so the queued batch keeps the entries even though
		// pendingLogs is emptied.
		ArrayList(pendingLogs)
			.let {
				pendingCount = 0
				pendingLogs.clear()
				(logQueue).put(it)
				if (flushState.value) {
					return@let
				}
				try {
					sdkInstance.taskHandler.execute(FlushTask(this, 25))
				} catch (_: Throwable) {
				}
			}
	}
}
