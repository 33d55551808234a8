/*
 * Maps the JSON strings "locked" and "unlocked" onto two enum constants.
 */
package com.dorravex.model.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LockStatus {
    @SerialName("locked")
    LOCKED,
    @SerialName("unlocked")
    UNLOCKED,
}
