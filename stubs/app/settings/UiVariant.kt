// Stands in for the Usercentrics SDK's UI variants (not served by any registry): the form the
// banner takes, stored under "ui_variant" (app.consent5.ReadyCallback), in its layout's order.
package app.settings

enum class AddressesPayload { SHEET, FULL, POPUP_BOTTOM, POPUP_CENTER }
