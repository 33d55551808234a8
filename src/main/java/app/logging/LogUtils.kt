/*
 * Formats log text and writes it to the Android log under one fixed tag. appendLogData folds
 * key-value pairs into the message, and printLog maps the numeric level to a logcat priority.
 * printLongMessage splits debug and verbose text into chunks. serializeData encodes objects with
 * the lenient, pretty-printing JSON_FORMAT and falls back to toString.
 */
package app.logging

import android.util.Log
import debug.config.LogData
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json

/**
 * Util class for logs
 */
object LogUtils {

	val JSON_FORMAT: Json = Json(Json.Default, JsonConfigurator)

	fun appendLogData(message: String, logData: List<LogData>): String {
		var finalMessage = message
		// Each pair appends "{ key: value} ", so "msg" with a=1 becomes "msg{ a: 1} ".
		logData.forEach { data ->
			finalMessage = "$finalMessage{ ${data.key}: ${data.value}} "
		}
		return finalMessage
	}

	fun <T> serializeData(loggable: KSerializer<T>, messageObj: T): String {
		return try {
			JSON_FORMAT.encodeToString(loggable, messageObj)
		} catch (e: SerializationException) {
			SdkLogger.print(1, e, message = LogMessageProvider.DEFAULT_MESSAGE)
			messageObj.toString()
		}
	}

	fun printLog(level: Int, subTag: String, message: String, throwable: Throwable?) {
		val logMessage = if(subTag.isBlank()) message else "$subTag $message"
		// This checks message rather than logMessage, so a blank message is dropped even when a
		// sub-tag is present.
		if(message.isBlank()) {
			return
		}
		// Levels outside 1 to 5 match no branch and print nothing.
		when (level) {
			1 -> {
				throwable?.let {
					Log.e("MoEngage", logMessage, throwable)
				} ?: Log.e("MoEngage", logMessage)
			}
			2 -> {
				Log.w("MoEngage", logMessage)
			}
			3 -> {
				Log.i("MoEngage", logMessage)

			}
			4 -> {
				printLongMessage(Log.DEBUG, logMessage)
			}
			5 -> {
				printLongMessage(Log.VERBOSE, logMessage)
			}
		}
	}

	fun printLongMessage(logType: Int, message: String) {
		val printMaxLength = 4000
		message.apply {
			var msgValue = this
			// For example, a 9,000-character message prints as chunks of 4,000, 4,000 and 1,000
			// characters.
			while (msgValue.length > printMaxLength) {
				val partialMessage = msgValue.substring(0, printMaxLength)
				Log.println(logType, "MoEngage", partialMessage)
				msgValue = msgValue.substring(printMaxLength)
			}
			Log.println(logType, "MoEngage", msgValue)
		}
	}
}
