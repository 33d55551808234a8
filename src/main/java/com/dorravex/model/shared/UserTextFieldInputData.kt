/*
 * Holds a text field's purpose, its starting and current text, and its validation result.
 */
package com.dorravex.model.shared

import kotlinx.serialization.Serializable

@Serializable
data class UserTextFieldInputData(
    val purpose: UserTextFieldPurpose?,
    val originalValue: String = "",
    val value: String = "",
    val isValid: Boolean = true,
    val errorMessage: String = "",
) {
    /**
     * Set when the object is built, so copy() recomputes it.
     */
    val hasChanged: Boolean = originalValue != value
}
