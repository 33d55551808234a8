/*
 * Lists the kinds of user detail a text field can collect. Each constant is serialized under its
 * @SerialName string rather than its Kotlin name.
 */
package com.dorravex.model.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class UserTextFieldPurpose {
    @SerialName("firstName")
    FIRSTNAME,

    @SerialName("lastName")
    LASTNAME,

    @SerialName("email")
    EMAIL,

    @SerialName("password")
    PASSWORD,

    @SerialName("dob")
    DOB,

    @SerialName("nationality")
    NATIONALITY,

    @SerialName("phoneNumber")
    PHONE_NUMBER,

    @SerialName("anniversaryDate")
    ANNIVERSARY_DATE,
}
