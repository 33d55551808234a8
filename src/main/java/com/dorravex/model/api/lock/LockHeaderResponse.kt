/*
 * Serializable lock header with an optional status, start and end times, and cache timestamp;
 * every field may be null.
 */
package com.dorravex.model.api.lock

import kotlinx.serialization.Serializable

@Serializable
data class LockHeaderResponse(
    val lockStatus: LockHeaderStatus?,
    val lockStartTime: Long?,
    val lockEndTime: Long?,
    val lockCacheTimestamp: Long?
)
