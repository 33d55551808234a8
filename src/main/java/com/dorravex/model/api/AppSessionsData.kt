/*
 * Session payload; lockStatus defaults to null when the JSON lacks it.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppSessionsData(
    @SerialName("lockStatus")
    val lockStatus: LockStatus? = null,
)
