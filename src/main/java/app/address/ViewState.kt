/*
 * Snapshot of the address screen: loading flag, field list, default flag, and success or error
 * callbacks.
 */
package app.address

import app.util.event.AddressCallback

data class ViewState(
    val isLoading: Boolean,
    val addressInputData: List<AddressFieldState>,
    val isSetAsDefault: Boolean,
    val onAddressSuccess: AddressCallback<*>?,
    val error: AddressCallback<*>?
)
