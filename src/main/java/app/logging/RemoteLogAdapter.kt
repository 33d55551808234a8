/*
 * Queues each entry as a LogTask on the executor of its instance's dispatcher, which it fetches on
 * every call. isLoggable admits an entry only while the instance's log config is enabled and its
 * level is at least the entry's level.
 */
package app.logging

import logtask.LogTask
import android.content.Context
import debug.config.LogData
import sdk.model.SdkInstance
import sdk.instances.SdkInstanceStore

class RemoteLogAdapter(
	val context: Context,
	val sdkInstance: SdkInstance,
) : LogListener {

	override fun log(level: Int, subTag: String, message: String, logData: List<LogData>, throwable: Throwable?) {
		val dispatcher = SdkInstanceStore.logDispatcher(sdkInstance, context)
		dispatcher.executor.submit(
			LogTask(dispatcher, level, message, logData, throwable)
		)
	}

	override fun isLoggable(level: Int): Boolean {
		val logCfg = sdkInstance.config.logConfig
		return (logCfg.enabled && logCfg.level >= level)
	}
}
