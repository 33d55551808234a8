/*
 * Shows the blog category picker as a sheet that opens expanded and can't be dragged, with its UI
 * drawn by Compose. The view model is obtained with the host activity as its owner, so it lives as
 * long as that activity. SheetContent with kind 1 adds the theme.
 */
package bralevex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.blog.BlogViewModel
import config.VennConfig

public class BraleVexFragment : InjectedFragmentBase() {
    /**
     * This must be set before the content composes, because SheetContent reads it for VennTheme.
     */
    public lateinit var vennConfig: VennConfig

    // The view model is scoped to the host activity.
    @Suppress("UNCHECKED_CAST")
    val viewModelDelegate: BlogViewModel by viewModels(
        ownerProducer = ActivityOrDismissAction(0, this) as () -> ViewModelStoreOwner,
    )

    override fun shouldExpandOnOpen(): Boolean = true

    override fun isDraggable(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            SheetContent(1, this@BraleVexFragment).Content()
        }
    }

}
