package com.dorravex.model.theme.account

import com.dorravex.model.theme.base.AvailableTextFields
import com.dorravex.model.theme.base.CoreFields
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.navbar.NavigationBarTheme
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a theme with any keys missing still decodes; textField and
 * navigationBar are the serialized key names for the two renamed properties.
 */
@Serializable
data class AccountDetailsTheme(
    val title: LabelTheme? = null,
    val sectionTitle: LabelTheme? = null,
    val message: LabelTheme? = null,
    @SerialName("textField") val textFieldTheme: TextFieldTheme? = null,
    val resetPassword: LabelTheme? = null,
    val textFieldLabel: LabelTheme? = null,
    val save: LabelTheme? = null,
    @SerialName("navigationBar") val navigationBarTheme: NavigationBarTheme? = null,
    val emailDescription: LabelTheme? = null,
    val canEditPhoneNumber: Boolean? = null,
    val availableTextFields: AvailableTextFields = AvailableTextFields(),
    val backgroundColor: String? = null,
) {

    /**
     * Returns the available text fields with the phone number field enabled
     * unless the default fields set it explicitly.
     */
    val defaultTextFields: AvailableTextFields
        get() {
            // When no explicit phone number setting is provided, default to showing phone number
            val defaultAvailableTextFields: CoreFields? = availableTextFields.defaultFields?.copy(
                phoneNumber = availableTextFields.defaultFields?.phoneNumber ?: true
            )
            // If defaultFields is null it stays null, so no phone field is added; a new copy is
            // built on every read, leaving availableTextFields unchanged.
            return availableTextFields.copy(
                defaultFields = defaultAvailableTextFields
            )
        }
}
