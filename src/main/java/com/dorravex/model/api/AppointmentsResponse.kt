/*
 * Serializable appointments result; a missing appointments list decodes as empty.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class AppointmentsResponse(
    val success: Boolean,
    val appointments: List<Appointment> = listOf()
)
