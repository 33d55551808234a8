/*
 * Preformatted display strings for one row of weekly hours: the days and their time range.
 */
package io.channel.plugin.android.view.bottomsheet.operation

internal data class OperationTime(
    val dayOfWeeks: String,
    val timeRange: String
)
