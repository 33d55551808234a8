/*
 * Serves one activity's bindings for Hilt. It keeps the activity, a link handler and a dialogs
 * helper in per-component providers built by LazyInstanceProvider, and takes every app-wide
 * binding from appComponent. It gives Hilt the view model class names and a ViewModelCBuilder,
 * which together make the view model factory. It also fills MainActivity's fields and builds
 * fragment and view components that carry this component along. The create and get methods build
 * new objects on every call, so a caller that needs one shared instance must keep what it gets.
 */
package app.di

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.coroutine.state.ShopifySharedPreferences
import app.navigation.OnboardingNavigator
import app.navigation.VennNavigator
import app.startup2.SplashEvent
import app.startup2.ThemeTypefaces
import app.theme.mapping.Router
import com.dorravex.android.main.MainActivity
import com.dorravex.android.main.MainActivity_GeneratedInjector
import config.ButtonLinker
import config.VennConfig
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import loyaltylion.FirstStartupServiceLazy
import javax.inject.Provider
import locale.LocaleDataStore

/**
 * Activity-level component providing the activity, routing and view model bindings.
 */
class FeatureComponent(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val activity: Activity
) : ActivityComponent, MainActivity_GeneratedInjector, SplashEvent, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Assigned before the providers below, which pass it to LazyInstanceProvider; reading it any
     * earlier would yield null.
     */
    val featureComponent: FeatureComponent = this
    /**
     * SingleCheck defers reading the activity until first use; the two DoubleCheck wrappers
     * keep one handler and one dialogs instance for this component.
     */
    val activityProvider: Provider<Any> = SingleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 0))
    /**
     * Index 1: a LinkActionHandler, built on the first get and then reused for as long as this
     * activity component lives.
     */
    @JvmField val routerProvider: Provider<Any> = DoubleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 1))
    /** The router binding under the name that the Hilt bases read. */
    @JvmField val buttonLinkerProvider: Provider<Any> = routerProvider
    /**
     * Index 2: a CommonDialogs over this activity and the app config, cached the same way as the
     * handler.
     */
    val commonDialogsProvider: Provider<Any> = DoubleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 2))

    /**
     * Builds a new map on each call, and getHiltInternalFactoryFactory calls it again each time,
     * so no two factories share a map.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
        // 45 must stay equal to the number of put calls below so the map is sized for every key.
        val builder = MapBuilder.newMapBuilder<String, Boolean>(45)
        // Every key gets the same value, so the map's only information is which class names are
        // present.
        val enabled = true
        // Each key is a view model's class name, in the order of the view-model component's
        // providers (DependencyProvider's indices without 17, the filters mapper), stored with the
        // value true; adding or removing a key means changing the expected size of 45 to match.
        builder.put("app.addresses.AddressViewModel", enabled)
        // Keys are full class names, so classes that share a simple name, such as the three
        // AddressViewModel classes or the two SettingsViewModel classes, stay separate keys; a
        // repeated full name would replace the earlier entry and leave the map short of 45.
        builder.put("app.account.AccountDetailsViewModel", enabled)
        builder.put("account.address.AddressViewModel", enabled)
        builder.put("account.LocaleViewModel", enabled)
        builder.put("app.address.AddressViewModel", enabled)
        builder.put("checkout.CheckoutViewModel", enabled)
        builder.put("app.basket3.TabsViewModel", enabled)
        builder.put("app.blog.BlogViewModel", enabled)
        builder.put("app.blog2.BlogPostViewModel", enabled)
        builder.put("blog.BlogViewModel", enabled)
        builder.put("app.booking.ui.BookingViewModel", enabled)
        builder.put("app.basket.BrandsViewModel", enabled)
        builder.put("app.venn.VennConfigViewModel", enabled)
        builder.put("app.bundle.ui.ProductBundleViewModel", enabled)
        builder.put("pricing.PricingViewModel", enabled)
        builder.put("app.singleton.StateViewModel", enabled)
        builder.put("app.filter.FilterViewModel", enabled)
        builder.put("app.account2.AccountRecoveryViewModel", enabled)
        builder.put("app.homepage.PageViewModel", enabled)
        builder.put("app.fragment.InstagramFeedViewModel", enabled)
        builder.put("app.passcode.LockScreenViewModel", enabled)
        builder.put("app.login3.LoginViewModel", enabled)
        builder.put("app.loyalty.LoyaltyViewModel", enabled)
        builder.put("app.main.HomeViewModel2", enabled)
        builder.put("app.currency.CurrencyViewModel", enabled)
        builder.put("app.productpage.ProductPageViewModel", enabled)
        builder.put("app.product.quantity.QuantityPickerViewModel", enabled)
        builder.put("app.main2.RecommendationsViewModel", enabled)
        builder.put("app.compose.screens.OrdersViewModel", enabled)
        builder.put("app.data.loaders.PageViewModel", enabled)
        builder.put("app.session2.SessionController", enabled)
        builder.put("app.productlist.ProductListViewModel", enabled)
        builder.put("restock.detail.RestockViewModel", enabled)
        builder.put("app.settings4.SettingsViewModel", enabled)
        builder.put("app.settings3.SettingsViewModel", enabled)
        builder.put("app.search.SearchViewModel", enabled)
        builder.put("app.startup2.StartupViewModel", enabled)
        builder.put("app.login.StartScreenViewModel", enabled)
        builder.put("app.store.locations.StoreLocatorViewModel", enabled)
        builder.put("app.collection.ProductStoryViewModel", enabled)
        builder.put("app.tabbar.TabBarViewModel", enabled)
        builder.put("app.product.selector.ProductPageViewModel", enabled)
        builder.put("app.login2.EmailLoginViewModel", enabled)
        builder.put("app.product2.WishlistViewModel", enabled)
        builder.put("app.productdetails.ProductDetailsViewModel", enabled)
        // The keys are the view models' class names, looked up by the class Hilt is asked for.
        return LazyClassKeyMap.of(builder.build())
    }

    /**
     * The view model builder gets only the app and retained components, never this activity
     * component.
     */
    override fun getViewModelComponentBuilder(): ViewModelCBuilder = ViewModelCBuilder(appComponent, retainedComponent)

    /**
     * Each call builds a fresh key map and a fresh view model builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

    /** Fills MainActivity's injected fields: its router and its link handler. */
    override fun injectMainActivity(activity: MainActivity) {
        // Each injection gets a new VennNavigator, separate from the router held inside the cached
        // link handler.
        activity.router = createRouter()
        // The index 1 handler is cast to ButtonLinker, and the cast throws ClassCastException
        // unless LinkActionHandler is one.
        activity.navigationHandler = routerProvider.get() as ButtonLinker
    }

    /**
     * Each call returns a new builder; fragment must be called before build, or checkNotNull
     * throws IllegalStateException.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        override fun build(): FragmentComponent = FragmentComponentImpl(
            appComponent, retainedComponent, this@FeatureComponent, checkNotNull(fragment) { "fragment must be set" }
        )
    }

    /**
     * Same rule as the fragment builder: view must be set before build.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        private var view: View? = null

        override fun view(view: View): ViewComponentBuilder = apply { this.view = view }

        override fun build(): ViewComponent =
            ViewComponentImpl(appComponent, retainedComponent, this@FeatureComponent, checkNotNull(view) { "view must be set" })
    }

    /**
     * Builds a new FirstStartupServiceLazy on each call; the context comes straight from the app's
     * ApplicationContextModule, and checkNotNullFromProvides throws NullPointerException if it is
     * null.
     */
    fun createDataSource(): FirstStartupServiceLazy {
        val app = appComponent
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(app.analyticsModule)
        Preconditions.checkNotNullFromProvides(context)
        val localeDataStore = app.localeDataStoreProvider.get() as LocaleDataStore
        // The index 11 preferences, not the index 23 ones that createRepository uses.
        val preferences = app.shopifySharedPreferencesProvider.get() as ShopifySharedPreferences
        return FirstStartupServiceLazy(context, localeDataStore, preferences)
    }

    /**
     * Same result as router and createRouter: a new navigator on each call.
     */
    fun getRouter(): VennNavigator = createRouter()

    /** A new router under the name that the product page's Hilt base calls. */
    fun router(): VennNavigator = createRouter()

    /**
     * Casts this component's activity to FragmentActivity, so a plain Activity throws
     * ClassCastException on the first call; the config, the onboarding navigator and a fresh
     * context helper come from the app component.
     */
    fun createRouter(): VennNavigator = VennNavigator(
        activityProvider.get() as FragmentActivity,
        appComponent.vennConfigProvider.get() as VennConfig,
        appComponent.actionReceiverProvider.get() as OnboardingNavigator,
        appComponent.createContextHelper()
    )

    /**
     * Returns the app-wide cached typefaces of index 59; the null check throws
     * NullPointerException if the binding produced null.
     */
    fun getTypefaces(): ThemeTypefaces {
        val typefaces = appComponent.typefacesProvider.get() as ThemeTypefaces
        Preconditions.checkNotNullFromProvides(typefaces)
        return typefaces
    }
}
