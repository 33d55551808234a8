/*
 * Booking request body for kotlinx.serialization; note and type are optional and default to null.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentBookingRequestModel(
    val locationId: String,
    val date: String,
    val duration: String,
    val timeOfDay: String,
    val note: String? = null,
    val type: String? = null
)
