/*
 * Holds a phone number, a screen-type string and nullable register fields, encodable by
 * kotlinx.serialization or java.io.Serializable.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

/**
 * Only isRegister has a default; every nullable field still needs an argument.
 */
@Serializable
data class OtpUserInfo(
    val phoneNumber: String?,
    val loginScreenTypeString: String,
    val isRegister: Boolean = false,
    val registerEmail: String?,
    val registerPassword: String?,
    val registerFirstName: String?,
    val registerLastName: String?,
    val registerPhoneNumber: String?,
    val registerDob: String?,
    val registerNationality: String?,
) : java.io.Serializable
