/*
 * Shows the filter screen as a Compose view in a dialog. onCreate reads the category title and key
 * from the arguments, checks whether a product list button theme exists, and passes all three to a
 * fragment-scoped FilterViewModel. onCreateView then builds FilterScreen, which is handed this
 * fragment and reaches that model through it.
 */
package app.search3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.ConfigManager
import app.filter.FilterViewModel
import config.VennConfig
import javax.inject.Inject

class FilterFragment : BaseInjectableDialog() {

    @Inject
    lateinit var vennConfig: VennConfig

    /**
     * Scoped to this fragment, so its state is cleared with it, unlike the activity-scoped model
     * in SortFilterDialogFragment.
     */
    val filterViewModel: FilterViewModel by viewModels()

    /**
     * Falls back to an empty string when the key is absent; requireArguments throws if the
     * fragment has no arguments at all.
     */
    private val categoryTitle: String by lazy { requireArguments().getString("searchCategoryTitle", "") }

    private val categoryKey: String by lazy { requireArguments().getString("searchCategoryKey", "") }

    override fun getScreenName(): String {
        return "filters"
    }

    override fun shouldShowBottomNav(): Boolean {
        return false
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val viewModel = filterViewModel
        val title = categoryTitle
        val key = categoryKey
        val buttons = (vennConfig as ConfigManager).getThemeConfig().productListTheme?.buttons
        // True only when neither a sort nor a filter button theme is configured
        val noButtonThemes = buttons?.sort == null &&
            (vennConfig as ConfigManager).getThemeConfig().productListTheme?.buttons?.filter == null
        viewModel.setCategory(title, key, noButtonThemes)
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent { FilterScreen(this@FilterFragment) }
        return composeView
    }
}
