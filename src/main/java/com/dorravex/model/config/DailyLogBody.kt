/*
 * Wraps one DailyLog as a serializable body under the key log.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DailyLogBody(
    val log: DailyLog,
)
