package app.login

import app.util.event.AddressCallback

/**
 * State of the start screen.
 *
 * @param items The items shown on the start screen.
 * @param selectedItem The link of the item the user selected, if any.
 */
public data class ViewState(
    val items: List<StartScreenItem>,
    val selectedItem: AddressCallback<*>?
)
