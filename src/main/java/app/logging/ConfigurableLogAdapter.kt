/*
 * Routes a log entry according to the constructor that built the adapter. logKind records which
 * constructor ran, and logTarget holds the matching object, so each branch casts logTarget back to
 * that type. In the Context form, the entry goes to every registered SDK instance whose log config
 * is enabled, as a LogTask on that instance's dispatcher executor. In the SdkLogConfig form, it is
 * printed straight to logcat through LogUtils. Errors in either branch are swallowed.
 */
package app.logging

import logtask.LogTask
import android.content.Context
import debug.config.LogData
import logconfig.SdkLogConfig
import sdk.instances.SdkInstanceRegistry
import sdk.instances.SdkInstanceStore
import productcell.ProductCellImageRenderer

/**
 * Represents the config based log adapter
 */
class ConfigurableLogAdapter : LogListener {

	val logKind: Int
	val logTarget: Any

	constructor(logConfig: SdkLogConfig) {
		this.logKind = 1
		this.logTarget = logConfig
	}

	constructor(context: Context) {
		this.logKind = 0
		this.logTarget = context
	}

	override fun log(
		level: Int,
		subTag: String,
		message: String,
		logData: List<LogData>,
		throwable: Throwable?,
	) {
		when (logKind) {
			0 -> { try {
				val iterator = SdkInstanceRegistry.instances.values.iterator()
				while (iterator.hasNext()) {
					val sdkInstance = iterator.next()
					val logConfig = sdkInstance.config.logConfig
					if (!logConfig.enabled) {
						continue
					}
					// A higher configured level admits more entries. For example, level 3 accepts
					// entries at levels 1, 2 and 3 but not 4 or 5.
					if (logConfig.level >= level) {
						val dispatcher = SdkInstanceStore.logDispatcher(sdkInstance, logTarget as Context)
						dispatcher.executor.submit(
							LogTask(dispatcher, level, message, logData, throwable)
						)
					}
				}
			}catch (_:Throwable) { } }
			else -> { try {
				LogUtils.printLog(
					level, subTag, LogUtils.appendLogData(message, logData),
					throwable
				)
			} catch (_: Throwable) { /* no-op */ } }
		}
	}

	override fun isLoggable(level: Int): Boolean {
		return when (logKind) {
			0 -> true
			else -> { logTarget as SdkLogConfig
				(logTarget.enabled || ProductCellImageRenderer.debugEnabled)&& ((logTarget.level >= level)) }
		}
	}
}
