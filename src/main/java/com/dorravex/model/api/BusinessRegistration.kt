/*
 * Serializable business registration details; defaults let decoding omit any field, with branch
 * coordinates left null when absent.
 */
package com.dorravex.model.api

import kotlinx.serialization.Serializable

@Serializable
data class BusinessRegistration(
    val businessName: String = "",
    val businessPhoneNumber: String = "",
    val branchLocationLatitude: Double? = null,
    val branchLocationLongitude: Double? = null,
    val businessType: String = "",
    val tradeLicense: String = "",
    val vatNumber: String = "",
)
