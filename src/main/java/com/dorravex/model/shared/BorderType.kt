/*
 * Serializable enum of the two border styles, Box and Bottom.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

@Serializable
enum class BorderType {
    Box, Bottom
}
