/*
 * Asks for confirmation when the currency spinner moves to a different currency. OK stores it
 * through ConfirmDialogListener kind 0, and Cancel goes to DialogClickListener kind 2.
 */
package app.settings4

import com.dorravex.android.R

import account.DialogClickListener
import android.view.View
import android.widget.AdapterView
import androidx.appcompat.app.AlertDialog
import app.coroutine.state.UserPreferences

class SpinnerSelectionListener(private val options: List<String>, private val fragment: SettingsFragment, private val labels: ArrayList<String>) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // A position outside options, such as -1, ends the callback without a dialog.
        val selectedCurrency: String = options.getOrNull(position) ?: return
        // Reselecting the currency in use (the stored one, else the config's), for example on the
        // first layout pass, shows no dialog.
        if (selectedCurrency == this.fragment.currencyUtils.resolveCurrencyCode(this.fragment.vennConfig.getInfoConfig())) {
            return
        }
        // The message uses labels[position], so labels must be index-aligned with options.
        AlertDialog.Builder(this.fragment.requireContext()).setTitle(R.string.settings_currency).setMessage(this.fragment.getString(R.string.settings_currency_warn, this.labels.get(position))).setPositiveButton(android.R.string.ok, ConfirmDialogListener(this.fragment, selectedCurrency, 0)).setNegativeButton(android.R.string.cancel, DialogClickListener(this.fragment, 2)).show()
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
