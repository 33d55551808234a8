/*
 * Runs one step of the sort and filter sheet by action code: 0 returns the host activity, 1
 * reloads filters, 2 applies them, and any other code only dismisses; every code except 0
 * dismisses the sheet.
 */
package app.search3

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DialogCallback(val fragment: SortFilterDialogFragment, private val action: Int) : Function0<Any> {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                return fragment.requireActivity()
            }
            1 -> {
                fragment.viewModel.loadFilters()
                fragment.dismiss()
                return Unit
            }
            2 -> {
                val filterViewModel = fragment.viewModel
                // applyFilters is launched in the view model's scope, so it can keep running after
                // the dismiss below.
                filterViewModel.viewModelScope.launch { filterViewModel.applyFilters() }
                fragment.dismiss()
                return Unit
            }
            else -> {
                fragment.dismiss()
                return Unit
            }
        }
    }
}
