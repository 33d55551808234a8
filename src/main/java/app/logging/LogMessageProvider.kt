/*
 * Fixed suppliers that callers pass where SdkLogger expects a Function0<Any>. Each constant
 * returns either a message prefix naming the logging step it reports, or an empty LogData list.
 */
package app.logging

import debug.config.LogData
import kotlin.jvm.functions.Function0

/**
 * Providers for log messages and log data.
 */
enum class LogMessageProvider : Function0<Any> {
	DEFAULT_MESSAGE {
		// LogUtils.serializeData logs this message when JSON encoding fails.
		override fun invoke() = "Core__LogUtil getSerializedEncodedData():"
	},
	EMPTY_LOG_DATA {
		override fun invoke() = listOf<LogData>()
	},
	/**
	 * SdkLogger.logMessage falls back to this value when no log data is given and casts its result
	 * to List<LogData>. Like EMPTY_LOG_DATA, it builds a new empty list on each call.
	 */
	DEFAULT_LOG_DATA {
		override fun invoke() = listOf<LogData>()
	},
	/**
	 * The strings ending in " : " are bare prefixes and carry no detail of their own.
	 */
	ADD_REMOTE_ADAPTERS {
		override fun invoke() = "Core__RemoteLogManager addRemoteAdaptersIfRequired() : "
	},
	INIT_GLOBAL_REMOTE_LOGGING {
		override fun invoke() = "Core__RemoteLogManager addRemoteAdaptersIfRequired() : initialising global remote logging"
	},
	ADD_INSTANCE_REMOTE_ADAPTERS {
		override fun invoke() = "Core__RemoteLogManager addRemoteAdaptersIfRequired() : adding instance remote log adapters"
	},
	DISABLING_REMOTE_LOGGING {
		override fun invoke() = "Core__RemoteLogManager disableLogger() : disabling remote logging"
	},
	LOGS_ALREADY_DISABLED {
		override fun invoke() = "Core__RemoteLogManager disableLogger() : logs already disabled"
	},
	SETUP_LOGGER {
		override fun invoke() = "Core__RemoteLogManager setupLogger() : "
	},
	SETUP_REMOTE_CONFIG_LOGGER {
		override fun invoke() = "Core__RemoteLogManager setupRemoteConfigLogger() : "
	},
	SETUP_SDK_DEBUGGER_LOGGER {
		override fun invoke() = "Core__RemoteLogManager setupSDKDebuggerLogger() : "
	}
}
