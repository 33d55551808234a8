/*
 * Holds one fragment's place in the Hilt graph, keeping the app, retained and feature components
 * alongside the fragment. View-model factories come from the feature component; this class adds
 * nothing of its own. Views built inside the fragment get a one-shot builder, and the caller must
 * pass the view before build(). The resulting view component receives the same three parent
 * components, but not the fragment. The long list of injector interfaces lets each fragment type
 * cast this object to its own injector.
 */
package app.di

import account.GeneratedComponentHolder
import account.ScreenSubcomponent
import account.address.AddressScreenMarker
import android.view.View
import androidx.fragment.app.Fragment
import app.account.ConfigLoaded
import app.account.Tagged
import app.address.AddressFormFragmentInjector
import app.addresses.ComponentEntryPoint
import app.addresses.InjectableComponentMarker
import app.basket.BrandsFragmentInjector
import app.blog.BlogCategoryFragmentInjector
import app.booking.ui.ViewModelHost
import app.bundle.ui.GeneratedComponentEntryPoint
import app.data.loaders.EmptyMarker
import app.filter.sheet.GeneratedComponent as FilterSheetComponent
import app.fragment2.InstagramPostFragmentInjector
import app.login.StartScreenFragmentInjector
import app.login3.LoginFragmentInjector
import app.main2.HiltComponentMarker
import app.onboarding.OnboardingFragmentInjector
import app.orders.OrderFragmentInjector
import app.productpage.ProductFragmentInjector
import app.search.FragmentCallbacks
import app.search3.HiltInjectable
import app.settings3.ComponentOwner
import app.settings4.FragmentInjector
import app.ui.base.BaseFragmentInjector
import blog.BlogFragmentInjector
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponent
import restock.detail.RestockFragmentInjector

/**
 * The component of one fragment. The fragments' base classes cast it to their injector type and
 * read their fields off [appComponent] and [featureComponent].
 */
class FragmentComponentImpl(
    @JvmField val appComponent: AppComponent,
    @JvmField val retainedComponent: RetainedComponent,
    @JvmField val featureComponent: FeatureComponent,
    val fragment: Fragment,
) : FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
    AddressFormFragmentInjector, BlogCategoryFragmentInjector, BlogFragmentInjector, BrandsFragmentInjector,
    ComponentEntryPoint, ConfigLoaded, FragmentInjector, GeneratedComponentEntryPoint, HiltInjectable,
    InstagramPostFragmentInjector, LoginFragmentInjector, OnboardingFragmentInjector, OrderFragmentInjector,
    ProductFragmentInjector, RestockFragmentInjector, StartScreenFragmentInjector, BaseFragmentInjector,
    GeneratedComponentHolder, ScreenSubcomponent, AddressScreenMarker, Tagged, InjectableComponentMarker, ViewModelHost,
    EmptyMarker, HiltComponentMarker, FragmentCallbacks, ComponentOwner, FilterSheetComponent {

    /**
     * Returns whatever the feature component returns, so a fragment's default view-model factory
     * follows its activity's component and cannot be changed at the fragment level.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        featureComponent.getHiltInternalFactoryFactory()

    /**
     * Each call builds a fresh builder object, so a view set on one builder is never seen by
     * another. Callers must call view() and then build() on the same instance.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        object : ViewWithFragmentComponentBuilder {
            // Stays null until view() runs; build() checks it.
            private var view: View? = null

            // The setter returns the same builder (via apply), so calls can be chained, and a
            // second call replaces the first view.
            override fun view(view: View): ViewWithFragmentComponentBuilder = apply { this.view = view }

            // If build() runs before view(), checkNotNull throws IllegalStateException with "view
            // must be set". Each successful build() makes a new ViewComponentImpl from this
            // fragment's app, retained and feature components plus the view.
            override fun build(): ViewWithFragmentComponent = ViewComponentImpl(
                appComponent, retainedComponent, featureComponent, checkNotNull(view) { "view must be set" }
            )
        }
}
