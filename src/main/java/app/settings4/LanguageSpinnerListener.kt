/*
 * Asks for confirmation when a spinner selection changes the locale. The value comes from
 * storeLocationSpinner's current position, while the message label uses the callback's position.
 * OK sends the value to ConfirmDialogListener kind 2, and Cancel sends key with kind 3.
 */
package app.settings4

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.dorravex.android.R

class LanguageSpinnerListener(
    private val options: ArrayList<String>,
    private val fragment: SettingsFragment,
    private val validator: (String) -> Boolean,
    private val labels: ArrayList<String>,
    private val key: String
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // getOrNull gives null for a position outside options, for example -1 when nothing is
        // selected, and that skips the dialog.
        val selectedItem: String? = this.options.getOrNull(this.fragment.binding.storeLocationSpinner.getSelectedItemPosition())
        // The dialog is skipped when the validator rejects the value or while isFirstRun is still
        // set.
        if (selectedItem != null && this.validator(selectedItem) && !this.fragment.isFirstRun) {
            AlertDialog.Builder(this.fragment.requireContext())
                .setTitle(R.string.settings_currency)
                .setMessage(this.fragment.getString(R.string.settings_language_country_warn, this.labels[position]))
                .setPositiveButton(android.R.string.ok, ConfirmDialogListener(this.fragment, selectedItem, 2))
                .setNegativeButton(android.R.string.cancel, ConfirmDialogListener(this.fragment, this.key, 3))
                .show()
        }
        // The flag only suppresses a single selection callback.
        this.fragment.isFirstRun = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
