/*
 * Holds one address input field: its kind, entered text and validation result.
 */
package app.address

data class AddressFieldState(
    val type: AddressFieldType,
    val value: String,
    val isValid: Boolean,
    val errorMessage: String
)
