package account

import app.util.event.AddressCallback

/**
 * Screen state for the account view; empty strings and nulls mean a value has not been loaded yet.
 */
data class ViewState(
    val name: String = "",
    val showLogout: Boolean? = null,
    val isGuestProfileAndLoggedIn: Boolean = false,
    val selectedLanguageByCountry: String = "",
    val currentCountryName: String = "",
    val currentCountryCode: String = "",
    val selectedCurrencyCode: String? = null,
    val notificationIsEnabled: Boolean? = null,
    val handleScreenEvent: AddressCallback<*>? = null,
    /** No customer is signed in, so the account section shows the login/sign-up prompt. */
    val showLoginPrompt: Boolean = false,
    /** The config carries an Intercom app id and key, so the chat is offered. */
    val needsIntercom: Boolean = false,
    /** A customer is signed in, so the basket is offered. */
    val showBasket: Boolean = false,
)
