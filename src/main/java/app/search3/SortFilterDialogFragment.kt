/*
 * Presents sort and filter options as an expandable, draggable sheet. onCreate passes an
 * activity-scoped FilterViewModel the category from the arguments and whether any product list
 * button theme exists. onCreateView stacks a transparent spacer above a Compose view running
 * SortFilterSheet, which is handed this fragment and reaches the shared model through it.
 */
package app.search3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.ConfigManager
import app.filter.FilterViewModel
import config.VennConfig
import javax.inject.Inject

class SortFilterDialogFragment : BaseInjectableFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    private val skipCollapsed = true

    private val expandFully = true

    /**
     * Activity-scoped, so the filter state outlives this sheet and is shared with any other
     * fragment in the activity that requests it the same way; DialogCallback reaches it through
     * this property.
     */
    val viewModel: FilterViewModel by viewModels(ownerProducer = { requireActivity() })

    private val categoryTitle: String by lazy { requireArguments().getString("searchCategoryTitle", "") }

    private val categoryKey: String by lazy { requireArguments().getString("searchCategoryKey", "") }

    override fun shouldExpandOnOpen(): Boolean {
        return expandFully
    }

    override fun isDraggable(): Boolean {
        // Returns the skipCollapsed flag, so dragging is always enabled.
        return skipCollapsed
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val filterViewModel = viewModel
        val title = categoryTitle
        val key = categoryKey
        val buttons = (vennConfig as ConfigManager).getThemeConfig().productListTheme?.buttons
        // True only when neither a sort nor a filter button theme is configured
        val noButtonThemes = buttons?.sort == null &&
            (vennConfig as ConfigManager).getThemeConfig().productListTheme?.buttons?.filter == null
        filterViewModel.setCategory(title, key, noButtonThemes)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val linearLayout = LinearLayout(requireContext())
        linearLayout.setOrientation(1)
        // Transparent spacer above the sheet content
        val view = View(requireContext())
        view.setBackgroundColor(0)
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            (60 * resources.displayMetrics.density).toInt(),
        )
        linearLayout.addView(view)
        val composeView = ComposeView(requireContext())
        composeView.setContent { SortFilterSheet(this@SortFilterDialogFragment) }
        linearLayout.addView(composeView)
        return linearLayout
    }
}
