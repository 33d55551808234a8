/*
 * Checkbox kinds, read and written as the camelCase strings given by SerialName.
 */
package com.dorravex.model.theme.basket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CheckBoxType {
    @SerialName("emailMarketing")
    EmailMarketing,

    @SerialName("signUpLoyalty")
    SignUpLoyalty,

    @SerialName("termsAndConditions")
    TermsAndConditions,
}
