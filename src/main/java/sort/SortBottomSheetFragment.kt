package sort

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.FragmentComponentImpl
import app.filter.FilterViewModel
import app.filter.sheet.BottomSheetContainer
import app.filter.sheet.FilterGroupList
import app.support2.ColorUtils2
import app.ui.base.BaseBottomSheetFragment
import app.ui.theme.VennTheme
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import locals.LocalThemeConfig

/**
 * The product list's sort sheet, for the category id or search query in its arguments
 * (CATEGORY_ID, QUERY): the "venn_sort_order" group of the list's filters, in the product list
 * theme's bottom sheet style. Picking an order applies it and closes the sheet.
 */
class SortBottomSheetFragment : BaseBottomSheetFragment(), GeneratedComponentManager<Any> {

    // The fragment's component, which its Hilt view model factory reaches through the fragment.
    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private val vennConfig by lazy {
        (generatedComponent() as FragmentComponentImpl).appComponent.vennConfigProvider.get()
    }

    val filterViewModel: FilterViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun shouldExpandOnOpen(): Boolean = false

    override fun isDraggable(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // All groups are kept (the filter sheet drops the sort order when there are others).
        filterViewModel.setCategory(arguments?.getString("CATEGORY_ID"), arguments?.getString("QUERY"), true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                VennTheme(vennConfig) {
                    val style = LocalThemeConfig.current.productListTheme?.bottomSheetStyle
                    val state by filterViewModel.state.collectAsState()
                    if (style != null && !state.isLoading) {
                        Column(Modifier.background(Color(ColorUtils2.parseColorOrDefault(0xFFFFFFFF.toInt(), style.backgroundColor?.color)))) {
                            BottomSheetContainer(style) { dismiss() }
                            FilterGroupList(
                                filterViewModel,
                                style,
                                { group, value ->
                                    filterViewModel.toggleGroupValue(group, value)
                                    filterViewModel.applyFilters()
                                    dismiss()
                                },
                                state.filterGroups.filter { it.id == "venn_sort_order" },
                            )
                        }
                    }
                }
            }
        }
}
