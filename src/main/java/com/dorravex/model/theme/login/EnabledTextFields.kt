/*
 * Holds three serializable flags, each false unless the decoded data sets it true.
 */
package com.dorravex.model.theme.login

import kotlinx.serialization.Serializable

@Serializable
data class EnabledTextFields(
    val dob: Boolean = false,
    val nationality: Boolean = false,
    val phoneNumber: Boolean = false,
)
