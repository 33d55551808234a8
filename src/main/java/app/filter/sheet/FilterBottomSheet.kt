package app.filter.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.product.ActionDispatcher
import app.filter.FilterGroupState
import app.filter.FilterGroupValueState
import app.filter.FilterViewModel
import app.ui.theme.VennTheme
import config.VennConfig
import javax.inject.Inject

/**
 * The filter sheet of a product list, for the category id or search query its arguments carry
 * (CATEGORY_ID, QUERY). Tapping a value hands it to ActionDispatcher's filter case, which applies
 * it and closes the sheet.
 */
class FilterBottomSheet : HiltFragmentBase() {

    @Inject
    lateinit var vennConfig: VennConfig

    val filterViewModel: FilterViewModel by viewModels()

    private val categoryId: String? by lazy { FragmentArgumentProvider(this, 0).invoke() as String? }

    private val query: String? by lazy { FragmentArgumentProvider(this, 1).invoke() as String? }

    // A short sheet: it opens at its content's height and can be dragged away.
    override fun shouldExpandOnOpen(): Boolean = false

    override fun isDraggable(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category id wins over the query; a query loads the search's filters.
        filterViewModel.setCategory(categoryId, query, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    FilterBottomSheet(
                        filterViewModel,
                        ActionDispatcher(this@FilterBottomSheet, 7) as (FilterGroupState, FilterGroupValueState) -> Unit,
                        ::dismiss,
                    )
                }
            }
        }
}
