/*
 * Routes a dialog button click to one of four actions chosen by kind, casting target to the type
 * that action needs.
 */
package account

import android.content.DialogInterface
import app.settings4.SettingsFragment
import dialogs.ContentDialogFragment

/** Shared dialog button click listener; `kind` selects the action performed on `target`. */
class DialogClickListener(private val target: Any, private val kind: Int) : DialogInterface.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        // Kinds 0 and 1 dismiss before acting. Kind 2 dismisses after selecting the currency and
        // needs a non-null dialog. Any other kind keeps the dialog open, swapping in a fresh
        // content view and restoring the saved state.
        when (kind) {
            0 -> { // AccountFragment
                dialogInterface?.dismiss(); LocaleViewModel.reloadLocale((target as AccountFragment).viewModel)
            }
            1 -> { // callback
                dialogInterface?.dismiss(); (target as () -> Unit).invoke()
            }
            2 -> { // SettingsFragment
                (target as SettingsFragment).selectCurrentCurrency(); dialogInterface!!.dismiss()
            }
            else -> { // ContentDialogFragment
                val h = target as ContentDialogFragment
                val view = h.buildContentView(false)
                h.dialog?.setContentView(view)
                h.savedState?.let { h.restoreState(it) }
            }
        }
    }
}
