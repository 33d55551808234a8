package app.bundle.ui

import com.dorravex.model.config.BundleTheme

class BundleListContent(
    private val viewState: BundleViewState,
    private val theme: BundleTheme?,
    private val model: ChooseProductBundleFragment,
    private val caseIndex: Int,
) : kotlin.jvm.functions.Function1<Any?, Unit> {

    override fun invoke(scope: Any?) {
        when (caseIndex) {
            0 -> {
                val list = scope as R.t_2
                // The item count is the number of entries in chosenItems, so keys are expected to
                // run 0 until size for the index lookup in BundleItemContent.
                val size = viewState.chosenItems.size
                val content = BundleItemContent(viewState, theme, model, 0)
                R.t_2.a(list, size, null, v0.b_2(content, true, 1209494879), 6)
            }
            else -> {
                val grid = scope as S.j_2
                // Case 1 of BundleItemContent indexes colorList directly, so the grid size must
                // equal the list size.
                val size = viewState.colorList.size
                val content = BundleItemContent(viewState, theme, model, 1)
                S.j_2.r(grid, size, v0.b_2(content, true, 823548944))
            }
        }
    }
}
