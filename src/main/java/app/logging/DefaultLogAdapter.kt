/*
 * Prints every entry with its log data appended and no sub-tag, but only while
 * ProductCellImageRenderer.debugEnabled is set; printing errors are dropped.
 */
package app.logging

import productcell.ProductCellImageRenderer
import debug.config.LogData

class DefaultLogAdapter : LogListener {

	override fun log(
		level: Int,
		subTag: String,
		message: String,
		logData: List<LogData>,
		throwable: Throwable?,
	) {
		try {
			val finalMessage = LogUtils.appendLogData(message, logData)
			LogUtils.printLog(level, "", finalMessage, throwable)
		} catch (_: Throwable) {
			/* no-op */
		}
	}

	override fun isLoggable(level: Int): Boolean {
		return ProductCellImageRenderer.debugEnabled
	}
}
