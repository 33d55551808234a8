/*
 * Supplies view models to Hilt by index. Every class name in VIEW_MODELS is paired with a
 * DependencyProvider built over the app component, the retained component, this component and a
 * position, and the map is rebuilt on each request. Position 17 belongs to the filters mapper
 * rather than a view model, so the pairing skips it. Alongside this, the component assembles an
 * image ClientHolder and a LayoutDataLoader from app-component providers and the application
 * context.
 */
package app.di

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.images.ClientHolder
import app.storefront.LayoutDataLoader
import coil.Coil
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import dagger.internal.MapBuilder
import javax.inject.Provider

/**
 * The component of one view model: Hilt's factory looks the requested class up in
 * [getHiltViewModelMap] and asks its provider for a new instance. The class names are the ones
 * FeatureComponent lists as view-model keys, in DependencyProvider's index order.
 */
class ViewModelComponentImpl(
    val component: AppComponent,
    val retainedComponent: RetainedComponent,
    val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {

    /** Index 17 of DependencyProvider: the filters mapper FilterViewModel takes. */
    val selectedFiltersMapperProvider: Provider<app.filter.SelectedFiltersMapper> = provider(17)

    /**
     * Every call wraps a new DependencyProvider. The cast to Provider<T> is unchecked, so a wrong
     * T surfaces only where the provided value is used.
     */
    private fun <T> provider(index: Int): Provider<T> = DependencyProvider<T>(component, retainedComponent, this, index) as Provider<T>

    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
        // Sized for the 45 class names in VIEW_MODELS, so the provider indices run from 0 to 45
        // with 17 left out.
        val builder = MapBuilder.newMapBuilder<String, Provider<ViewModel>>(VIEW_MODELS.size)
        // For example, key 16 (FilterViewModel) uses index 16, key 17 (AccountRecoveryViewModel)
        // uses 18, and the last key, 44, uses 45.
        VIEW_MODELS.forEachIndexed { key, className ->
            // DependencyProvider's index 17 is the filters mapper, so the view models after it sit
            // one index further on.
            builder.put(className, provider(if (key < 17) key else key + 1))
        }
        // The keys stay class-name strings. Dagger's LazyClassKeyMap matches a requested Class by
        // its name, so no view-model class is loaded just to build the map.
        return LazyClassKeyMap.of(builder.build())
    }

    /**
     * No assisted factories are offered, so Hilt always gets an empty map here.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * The application context comes from Hilt's context factory, given the module that the app
     * component stores as analyticsModule.
     */
    private fun context(): Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule)

    /**
     * Each call builds a new ClientHolder, pairing the application context with Coil's shared
     * image loader for that context.
     */
    fun createClientHolder(): ClientHolder = context().let { ClientHolder(it, Coil.imageLoader(it)) }

    /**
     * Each call fetches every repository and preference store from the app component's providers
     * at that moment, and gives the loader its own new ClientHolder as image preloader.
     */
    fun createLayoutDataLoader(): LayoutDataLoader = LayoutDataLoader(
        vennApiEndpoint = component.createApiService(),
        productsRepository = component.productsRepositoryProvider.get(),
        recentlyViewedRepository = component.recentlyViewedSourceProvider.get(),
        categoriesRepository = component.categoryRepositoryProvider.get(),
        wishlistRepository = component.wishlistRepositoryProvider.get(),
        shopableInstagramRepository = component.instagramPostRepositoryProvider.get(),
        blogsRepository = component.blogsRepositoryProvider.get(),
        vennConfig = component.vennConfigProvider.get(),
        vennSharedPreferences = component.vennSharedPreferencesProvider.get(),
        shopifySharedPreferences = component.shopifySharedPreferencesProvider.get(),
        productDetailsRepository = component.productLookupProvider.get(),
        loyaltyRepository = component.loyaltyRepositoryProvider.get(),
        imagePreloader = createClientHolder(),
    )

    /**
     * The order of VIEW_MODELS fixes each view model's DependencyProvider index. Inserting or
     * moving a name shifts every later index unless DependencyProvider is changed to match.
     */
    companion object {
        /** The view-model classes, in the order of FeatureComponent's key set. */
        val VIEW_MODELS: List<String> = listOf(
            "app.addresses.AddressViewModel", "app.account.AccountDetailsViewModel",
            "account.address.AddressViewModel", "account.LocaleViewModel", "app.address.AddressViewModel",
            "checkout.CheckoutViewModel", "app.basket3.TabsViewModel", "app.blog.BlogViewModel",
            "app.blog2.BlogPostViewModel", "blog.BlogViewModel", "app.booking.ui.BookingViewModel",
            "app.basket.BrandsViewModel", "app.venn.VennConfigViewModel", "app.bundle.ui.ProductBundleViewModel",
            "pricing.PricingViewModel", "app.singleton.StateViewModel", "app.filter.FilterViewModel",
            "app.account2.AccountRecoveryViewModel", "app.homepage.PageViewModel",
            "app.fragment.InstagramFeedViewModel", "app.passcode.LockScreenViewModel", "app.login3.LoginViewModel",
            "app.loyalty.LoyaltyViewModel", "app.main.HomeViewModel2", "app.currency.CurrencyViewModel",
            "app.productpage.ProductPageViewModel", "app.product.quantity.QuantityPickerViewModel",
            "app.main2.RecommendationsViewModel", "app.compose.screens.OrdersViewModel",
            "app.data.loaders.PageViewModel", "app.session2.SessionController", "app.productlist.ProductListViewModel",
            "restock.detail.RestockViewModel", "app.settings4.SettingsViewModel", "app.settings3.SettingsViewModel",
            "app.search.SearchViewModel", "app.startup2.StartupViewModel", "app.login.StartScreenViewModel",
            "app.store.locations.StoreLocatorViewModel", "app.collection.ProductStoryViewModel",
            "app.tabbar.TabBarViewModel", "app.product.selector.ProductPageViewModel",
            "app.login2.EmailLoginViewModel", "app.product2.WishlistViewModel",
            "app.productdetails.ProductDetailsViewModel",
        )
    }
}
