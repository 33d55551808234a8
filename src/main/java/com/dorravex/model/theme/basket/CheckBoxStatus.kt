/*
 * Pairs a checkbox's checked state with its type, which may be null.
 */
package com.dorravex.model.theme.basket

data class CheckBoxStatus(
    val isChecked: Boolean,
    val type: CheckBoxType?,
)
