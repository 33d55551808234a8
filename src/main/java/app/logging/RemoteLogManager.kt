/*
 * Attaches remote log adapters. The first call to addRemoteAdaptersIfRequired registers this
 * object as a ConfigLoaded listener and adds a Context-based ConfigurableLogAdapter to the default
 * logger. Each SDK instance also gets one RemoteLogAdapter, and loggerByInstance tracks which
 * instances have one. disableLoggerIfRequired reads the stored debug log config; while that config
 * is enabled and unexpired, it adds the adapters and switches the instance to the stored level.
 * initialize posts a ComposerImpl for each instance whose logging is enabled.
 */
package app.logging

import composer.ComposerImpl
import app.dispatch2.DispatchTask
import app.startup.Initializer
import core.lifecycle.ConfigLoaded
import android.content.Context
import debug.config.RemoteLogSource
import configupdate.ConfigUpdater
import logconfig.SdkLogConfig as LogConfig
import sdk.model.SdkInstance
import sdk.instances.SdkInstanceRegistry
import sdk.instances.SdkInstanceStore
import java.util.HashSet

object RemoteLogManager : Initializer {

	/**
	 * An instance is mapped to true once its RemoteLogAdapter has been added, so later calls for
	 * the same instance add nothing.
	 */
	val loggerByInstance: MutableMap<SdkInstance, Boolean> = mutableMapOf()
	val LOCK = Any()

	var isInitialised = false

	fun setupRemoteLogging(
		context: Context,
		sdkInstance: SdkInstance,
		remoteLogSource: RemoteLogSource,
	) {
		sdkInstance.taskHandler.post(DispatchTask(sdkInstance, remoteLogSource, context, 13))
	}

	override fun initialize(context: Context) {
		SdkInstanceRegistry.instances.values.forEach { instance ->
			if (instance.config.logConfig.enabled) {
				instance.taskHandler.postNow(ComposerImpl(context, instance))
			}
		}
	}

	fun addRemoteAdaptersIfRequired(sdkInstance: SdkInstance, context: Context) {
		SdkLogger.logMessage(sdkInstance.logger, message = LogMessageProvider.ADD_REMOTE_ADAPTERS)
		// isInitialised is set only after the listener and default adapter are added, so the
		// global setup runs once per process.
		if (!RemoteLogManager.isInitialised) {
			SdkLogger.logMessage(sdkInstance.logger, message = LogMessageProvider.INIT_GLOBAL_REMOTE_LOGGING)
			ConfigLoaded.listeners.add(this@RemoteLogManager)
			try {
				SdkLogger.DEFAULT_LOGGER.adapters.add(ConfigurableLogAdapter(context))
			} catch (_: Throwable) {
			}
			RemoteLogManager.isInitialised = true
		}
		val loggerMap = loggerByInstance
		if (loggerMap[sdkInstance] == null) {
			SdkLogger.logMessage(sdkInstance.logger, message = LogMessageProvider.ADD_INSTANCE_REMOTE_ADAPTERS)
			try {
				sdkInstance.logger.adapters.add(RemoteLogAdapter(context, sdkInstance))
			} catch (_: Throwable) {
			}
			loggerMap[sdkInstance] = true
		}
	}

	fun disableLoggerIfRequired(sdkInstance: SdkInstance, context: Context) {
		SdkLogger.logMessage(sdkInstance.logger, message = LogMessageProvider.SETUP_SDK_DEBUGGER_LOGGER)
		val lock = SdkInstanceStore.authorityRepository(sdkInstance, context)
		lock.storage.getDebugLogConfig().let { debugConfig ->
			if (debugConfig.isLoggingEnabled) {
				val utcTimeInMilliSecond = System.currentTimeMillis()
				(debugConfig.expiryTime).let {
					// An expiry of -1 always passes. Any other expiry must be later than the
					// current time in milliseconds, so an expiry 1,000 ms from now passes and one
					// already reached does not.
					if (it > utcTimeInMilliSecond || it == -1L) {
						addRemoteAdaptersIfRequired(sdkInstance, context)
						// The replacement config turns logging on at the stored level, so
						// RemoteLogAdapter.isLoggable starts admitting entries up to that level.
						sdkInstance.config = ConfigUpdater.withLogConfig(
							sdkInstance.config, LogConfig(debugConfig.logLevel, true)
						)
					}
				}
			}
		}
	}

}
