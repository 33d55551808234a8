/*
 * Click handler chosen by caseIndex: 0 navigates back through the router, 1 opens search, and any
 * other value closes search and clears the assigned item by passing null.
 */
package app.bundle.ui

import app.theme.mapping.Router

class BundleActionHandler(
    private val model: ChooseProductBundleFragment,
    private val caseIndex: Int,
) : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke() {
        when (caseIndex) {
            0 -> {
                val router: Router = model.router
                router.goBack()
            }
            1 -> model.viewModel.setSearchOpen(true)
            else -> {
                val m = model
                m.viewModel.setSearchOpen(false)
                m.viewModel.assignItem(null)
            }
        }
    }
}
