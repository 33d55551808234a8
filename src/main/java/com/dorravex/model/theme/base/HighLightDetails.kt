/*
 * Optional highlight duration, read as whole milliseconds.
 */
package com.dorravex.model.theme.base

import kotlinx.serialization.Serializable

@Serializable
data class HighLightDetails(
    val duration: Float? = null
) {
    fun getDurationInMs(): Long {
        // Null means 1500; toLong truncates, so 2.9 yields 2.
        val durationInMs = duration ?: 1500f
        return durationInMs.toLong()
    }
}
