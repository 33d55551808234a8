/*
 * A settings item holding a current value and its allowed choices.
 */
package app.settings3

import app.selection.CountrySettingsItem

data class ValueOption(val value: String, val possibleValues: List<String>) : CountrySettingsItem() {
    override fun toString(): String = "Show(value=$value, possibleValues=$possibleValues)"
}
