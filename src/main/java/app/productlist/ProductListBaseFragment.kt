/*
 * Fills ProductListFragment's router, button linker and analyticsHelper from the fragment's
 * generated component. The superclass injects its own dependencies first, and a flag limits these
 * assignments to one run per instance.
 */
package app.productlist

import config.ButtonLinker
import app.basket2.AddToBasketResultHandler
import app.di.FragmentComponentImpl
import app.ui.base.BaseFragment
import dialogs.CommonDialogs

/**
 * ProductListFragment's injecting base: once attached, its router and add-to-basket result
 * handler come from the activity component.
 */
abstract class ProductListBaseFragment : BaseFragment() {
    /**
     * Set before the assignments, so any later injectDependencies call leaves the fields as first
     * set.
     */
    private var productListInjected = false

    override fun injectDependencies() {
        super.injectDependencies()
        if (!productListInjected) {
            productListInjected = true
            val component = generatedComponent() as FragmentComponentImpl
            // Any subclass other than ProductListFragment fails here with ClassCastException.
            val fragment = this as ProductListFragment
            fragment.router = component.featureComponent.createRouter()
            fragment.buttonLinker = component.featureComponent.routerProvider.get() as ButtonLinker
            fragment.analyticsHelper = AddToBasketResultHandler(component.featureComponent.commonDialogsProvider.get() as CommonDialogs)
        }
    }
}
