/*
 * Immutable snapshot of the address screen, in which saveIsSuccess stays null until a save result
 * is recorded.
 */
package app.addresses

import com.dorravex.model.config.Customer
import app.util.event.AddressCallback

data class ViewState(
    val saveIsLoading: Boolean,
    val customer: Customer?,

    val saveIsSuccess: AddressCallback<*>?,
)
