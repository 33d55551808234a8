/*
 * Confirms a spinner choice that the validator accepts. OK runs CompositeClickListener kind 0,
 * which dismisses, passes the item to onConfirm and restarts to splash. Cancel runs
 * ConfirmDialogListener kind 1 with key, which selects that language.
 */
package app.settings4

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import com.dorravex.android.R

class ValidatedSpinnerListener(
    private val options: List<String>,
    private val validator: (String) -> Boolean,
    private val fragment: SettingsFragment,
    private val labels: ArrayList<String>,
    private val onConfirm: (String) -> Unit,
    private val key: String
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The item comes from the callback's own position, and a position outside options shows
        // nothing.
        val selectedItem: String = options.getOrNull(position) ?: return
        if (!validator(selectedItem)) return
        AlertDialog.Builder(this.fragment.requireContext())
            .setTitle(R.string.settings_currency)
            .setMessage(this.fragment.getString(R.string.settings_language_warn, this.labels[position]))
            .setPositiveButton(android.R.string.ok, CompositeClickListener(onConfirm, selectedItem, this.fragment, 0))
            .setNegativeButton(android.R.string.cancel, ConfirmDialogListener(this.fragment, key, 1))
            .show()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
