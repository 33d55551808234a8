/*
 * Mutable per-date record of dose flags and score; date is required.
 */
package com.dorravex.model.config

import kotlinx.serialization.Serializable

@Serializable
data class DailyLog(
    val date: String,
    var amDose: Boolean = false,
    var pmDose: Boolean = false,
    var wellbeingScore: Int = -1,
)
