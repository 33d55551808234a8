package account.address

import com.dorravex.model.config.Customer

/** The address list screen's state: the customer whose addresses it shows (null before loading). */
data class AddressUiState(val customer: Customer?)
