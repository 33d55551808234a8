/*
 * Returns one of the activity's view-model store, default provider factory or default creation
 * extras, chosen by kind; 0 and 3, 1 and 4, and 2 and any other value give the same object.
 */
package app.main

import com.dorravex.android.main.MainActivity

class ViewModelStoreSupplier(
    private val activity: MainActivity,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        2 -> activity.defaultViewModelCreationExtras
        3 -> activity.defaultViewModelProviderFactory
        4 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
