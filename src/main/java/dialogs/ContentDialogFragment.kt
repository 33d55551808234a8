package dialogs

import android.os.Bundle
import android.util.SparseArray
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.DialogFragment

/**
 * A dialog whose content view the subclass builds; the view can be built again in place (a dialog
 * button of kind 3 in account.DialogClickListener does so), and the view state saved with the
 * fragment is then restored into it.
 */
abstract class ContentDialogFragment : DialogFragment() {

    /** The content view's state kept from the last save, if any. */
    var savedState: Bundle? = null

    /** Builds the content view; [restoring] tells whether a saved state will be restored into it. */
    abstract fun buildContentView(restoring: Boolean): View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedState = savedInstanceState?.getBundle(KEY_CONTENT_STATE)
    }

    /** Restores [state] (the saved view hierarchy state) into the dialog's current views. */
    fun restoreState(state: Bundle) {
        @Suppress("DEPRECATION")
        val views = state.getSparseParcelableArray<Parcelable>(KEY_VIEWS) ?: return
        dialog?.window?.decorView?.restoreHierarchyState(views)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val root = dialog?.window?.decorView ?: return
        val views = SparseArray<Parcelable>()
        root.saveHierarchyState(views)
        outState.putBundle(KEY_CONTENT_STATE, Bundle().apply { putSparseParcelableArray(KEY_VIEWS, views) })
    }

    private companion object {
        const val KEY_CONTENT_STATE = "content_dialog_state"
        const val KEY_VIEWS = "views"
    }
}
