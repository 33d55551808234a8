package filterui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di.FragmentComponentImpl
import app.filter.FilterViewModel
import app.filter.FilterViewState
import app.ui.base.BaseFragment
import app.ui.theme.VennTheme
import config.VennConfig

/**
 * The product list's filters as a full page (the navigator's choice when the "filter" screen type
 * is not Modal), for the category id or search query in its arguments (CATEGORY_ID, QUERY).
 * Applying, clearing or cancelling goes back to the list.
 */
class FilterPageFragment : BaseFragment() {

    lateinit var vennConfig: VennConfig

    val filterViewModel: FilterViewModel by viewModels()

    override fun shouldShowBottomNav(): Boolean = false

    override fun getScreenName(): String = "filters"

    override fun injectDependencies() {
        super.injectDependencies()
        vennConfig = (generatedComponent() as FragmentComponentImpl).appComponent.vennConfigProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category id wins over the query, as in the filter sheet.
        filterViewModel.setCategory(arguments?.getString("CATEGORY_ID"), arguments?.getString("QUERY"), false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    val state: FilterViewState by filterViewModel.state.collectAsState()
                    // The view model asks to close (apply, dismiss) through a one-shot event.
                    LaunchedEffect(state.requestDismiss) {
                        val request = state.requestDismiss
                        if (request != null && !request.handled) {
                            request.handled = true
                            parentFragmentManager.popBackStack()
                        }
                    }
                    filters.FilterScreen(
                        state,
                        PaddingValues(),
                        filterViewModel::onGroupClicked,
                        filterViewModel::onFilterValueClicked,
                        filterViewModel::onApplyClicked,
                        filterViewModel::onClearClicked,
                        filterViewModel::onFiltersDismiss,
                    )
                }
            }
        }
}
