/*
 * Models one appointment from JSON, where only locationName and type may be absent and become
 * null.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class Appointment(
    val locationId: String,
    val locationName: String? = null,
    val date: String,
    val time: String,
    val duration: String,
    val type: String? = null
)
