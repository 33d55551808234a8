package app.di

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import app.account.AccountDetailsViewModel
import app.addresses.AddressViewModel
import app.basket.BrandsViewModel
import app.basket3.TabsViewModel
import app.blog.BlogViewModel
import app.blog2.BlogPostViewModel
import app.booking.ui.BookingViewModel
import app.compose.screens.OrdersViewModel
import app.attentive.AttentiveConfigBuilder
import app.filter.FilterStateMapper
import app.filter.FilterViewModel
import app.filter.SelectedFiltersMapper
import app.fragment.InstagramFeedViewModel
import app.login2.EmailLoginViewModel
import app.login3.LoginViewModel
import app.loyalty.LoyaltyViewModel
import app.main.HomeViewModel2
import app.main2.RecommendationsViewModel
import app.merchandising.ConstraintAnchors
import app.product.quantity.QuantityPickerViewModel
import app.productpage.ProductPageViewModel
import app.session.SessionHelper
import app.session2.SessionController
import app.settings3.SettingsViewModel
import app.singleton.FileHandler
import app.singleton.SharedHolder
import app.singleton.StateViewModel
import app.login.StartScreenViewModel
import app.startup2.StartupViewModel
import app.store.StoreLocationService
import app.text.identity.IdentityConfig
import app.venn.VennConfigViewModel
import app.network.VennEndpoint
import app.bundle.ui.ProductBundleViewModel
import app.account2.AccountRecoveryViewModel
import app.consent5.ConsentHandler
import app.keyevent.ItemsGrid
import account.LocaleViewModel
import checkout.CartDependencies
import checkout.CheckoutViewModel
import dagger.internal.Preconditions
import pricing.PricingViewModel
import restock.detail.RestockViewModel

/**
 * Creates the dependency selected by [providerIndex] from the component graph.
 */
class DependencyProvider<T>(
    public val component: AppComponent,
    public val contextHolder: RetainedComponent,
    public val scope: ViewModelComponentImpl,
    public val providerIndex: Int
) : dagger.internal.Provider<T?> {
    /**
     * Each call builds a new instance from the graph. An index outside 0..44 reaches the else
     * branch and throws an AssertionError carrying the index, so a new binding needs its own
     * branch here.
     */
    override fun get(): T? = when (providerIndex) {
        // The shared preferences are fetched first and passed in through the let receiver. Every
        // other dependency is read from the component at construction time.
        0 -> component.sharedPreferencesProvider.get().let {
            AddressViewModel(vennSharedPreferences = it,
                customerRepository = component.iconProvider.get(),
                addressRepository = component.vibrationProvider.get(),) as
                T
        }

        // The endpoint and consent handler are constructed fresh from scope.component rather than
        // taken from this provider's component, so they follow the scope's graph.
        1 -> component.sharedPreferencesProvider.get().let {
            AccountDetailsViewModel(vennSharedPreferences = it,
                vennConfig = component.delegateProvider.get(),
                vennEndpoint =
                VennEndpoint(scope.component.sharedPreferencesProvider.get()),
                customerRepository = component.iconProvider.get(),
                consentHandler = ConsentHandler(scope.component.geoProvider.get()),
                localeProvider = component.sessionStoreProvider.get(),
                localeDataStore = component.localeStoreProvider.get(),) as T
        }

        2 -> component.sharedPreferencesProvider.get().let {
            account.address.AddressViewModel(vennSharedPreferences = it,
                addressRepository = component.vibrationProvider.get(),) as
                T
        }

        3 -> component.delegateProvider.get().let {
            LocaleViewModel(vennConfig = it,
                vennRepository = component.createDataSource(),
                vennSharedPreferences =
                component.sharedPreferencesProvider.get(),
                localeDataStore = component.localeStoreProvider.get(),
                localeProvider = component.sessionStoreProvider.get(),
                apiService = component.createApiService(),
                shopifySharedPreferences =
                component.mainDispatcherProvider.get(),
                customerRepository = component.iconProvider.get(),
                analyticsTracker = component.themeProvider.get(),) as
                T
        }

        4 -> component.sharedPreferencesProvider.get().let {
            app.address.AddressViewModel(vennSharedPreferences = it,
                addressRepository = component.vibrationProvider.get(),) as
                T
        }

        // The checkout model takes its repositories from the component. The nested
        // CartDependencies and IdentityConfig read theirs from scope.component, so the two sets
        // can differ when the scopes hold different graphs.
        5 -> CheckoutViewModel(basketRepository = component.experimentProvider.get(),
            productsRepository = component.cartProvider.get(),
            productLookup = component.wishlistProvider.get(),
            cartDependencies = CartDependencies(priceCurrencyHandler =
                scope.component.sharedDelegateProvider.get(),
                priceFormatter = scope.component.createSessionStore(),
                productStateMapper =
                scope.component.productPageProvider.get(),
                vennConfig = scope.component.delegateProvider.get(),
                vennSharedPreferences =
                scope.component.sharedPreferencesProvider.get(),),
            wishlistRepository = component.sentryProvider.get(),
            identityConfig = IdentityConfig().apply {
                // Each assignment inside apply sets a property on the new IdentityConfig before it
                // is passed to the constructor. It is complete by the time CheckoutViewModel
                // receives it.
                basketRepository = scope.component.experimentProvider.get()
                        productsRepository = scope.component.cartProvider.get()
                        vennEndpoint = scope.component.createApiService()
                        customerRepository = scope.component.iconProvider.get()
                        vennSharedPreferences =
                    scope.component.sharedPreferencesProvider.get()
                        priceCurrencyHandler =
                    scope.component.sharedDelegateProvider.get()
                        shopifySharedPreferences =
                    scope.component.ioDispatcherProvider.get()
            },
            vennConfig = component.delegateProvider.get(),
            analyticsTracker = component.themeProvider.get(),
            vennEndpoint = component.createApiService(),
            shopifySharedPreferences = component.ioDispatcherProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            analytics = component.mapsProvider.get(),
            loyaltyRepository = component.wifiProvider.get(),) as T

        6 -> TabsViewModel(vennConfig = component.delegateProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),)
            as
                T

        7 -> BlogViewModel(blogsRepository = component.notificationProvider.get(),
            basketRepository = component.experimentProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        8 -> BlogPostViewModel(productsRepository = component.cartProvider.get(),
            dispatcherProvider = component.preferencesProvider.get(),
            basketRepository = component.experimentProvider.get(),
            localeDataStore = component.localeStoreProvider.get(),) as
                T

        9 -> blog.BlogViewModel(blogsRepository =
            component.notificationProvider.get(),) as T
        // The application is created from the core module context and checked by Preconditions.checkNotNullFromProvides before the
        // view model receives it. The view model gets the same instance that was passed there.
        10 -> {
            val application =
                ItemsGrid.createApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule))
            // This call runs before BookingViewModel is built. Moving it after construction
            // changes the order in which the application is seen.
            Preconditions.checkNotNullFromProvides(application)
            BookingViewModel(application = application,
                vennSharedPreferences =
                    component.sharedPreferencesProvider.get(),
                vennConfig = component.delegateProvider.get(),
                vennEndpoint = component.createApiService(),
                analyticsTracker = component.themeProvider.get(),) as T
        }

        11 -> BrandsViewModel(vennConfig = component.delegateProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),
            favouriteBrandsRepository =
            component.crashReporterProvider.get(),
            basketRepository = component.experimentProvider.get(),) as
                T

        12 -> VennConfigViewModel(vennConfig = component.delegateProvider.get(),)
            as
                T

        13 -> ProductBundleViewModel(productLookup = component.wishlistProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            layoutDataLoader = scope.createLayoutDataLoader(),
            basketRepository = component.experimentProvider.get(),) as T

        14 -> PricingViewModel(vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            localeDataStore = component.localeStoreProvider.get(),
            priceCurrencyHandler = component.sharedDelegateProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        // Resolving these providers runs their side effects even though the results are discarded.
        // Removing the calls would skip those effects.
        15 -> scope.component.let {
            // The module's dependencies are resolved even though the holder does not keep them.
            it.okHttpClientProvider.get()
            it.contextProvider.get()
            it.preferencesProvider.get()
            FileHandler()
            // The inner it shadows scope.component inside also. The attach call uses SharedHolder
            // and not the new StateViewModel.
            StateViewModel().also {
                // This runs after the StateViewModel is created but before it is returned.
                app.state.StateFlowFactory.attach(SharedHolder)
            }
                    as T
        }

        16 -> FilterViewModel(filterRepository = component.settingsProvider.get(),
            selectedFiltersMapper = scope.selectedFiltersMapperProvider
                .get(), filterStateMapper = FilterStateMapper(),) as T

        // A new, stateless mapper is returned on every call. It takes no dependencies from the
        // graph.
        17 -> (SelectedFiltersMapper() as T)
        // The SessionHelper is built from scope.component, and it is built again separately for
        // index 22, so the two models never share an instance.
        18 -> AccountRecoveryViewModel(sessionHelper =
            scope.component.let {
                // The geo provider, API service and main dispatcher all come from the same scope
                // graph.
                SessionHelper(geoSheetFragmentBase = it.geoProvider.get(),
                    vennEndpoint = it.createApiService(),
                    shopifySharedPreferences = it.mainDispatcherProvider
                        .get(),)
            },) as T

        19 -> app.homepage.PageViewModel(vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            vennConfig = component.delegateProvider.get(),
            apiClient = component.themeStoreProvider.get(),
            basketRepository = component.experimentProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            layoutDataLoader = scope.createLayoutDataLoader(),
            priceCurrencyHandler = component.sharedDelegateProvider.get(),
            priceFormatter = component.createSessionStore(),
            imagePreferenceContext = component.productProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),
            accountStateHolder = component.imageCacheProvider.get(),) as T

        20 -> InstagramFeedViewModel(instagramPostRepository =
            component.trackingProvider.get(),) as T

        21 -> app.passcode.LockScreenViewModel(vennConfig = component.delegateProvider.get(),
            vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            lockScreenManager = component.imageCacheProvider.get(),
            vennEndpoint = component.createApiService(),
            lockScreenManagerInterface =
            component.gsonProvider.get(),) as T

        22 -> LoginViewModel(loyaltyRepository = component.wifiProvider.get(),
            customerRepository = component.iconProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),
            dispatcherProvider = component.preferencesProvider.get(),
            loginPlugins = component.galleryProvider.get(),
            analytics = component.themeProvider.get(),
            vennConfig = component.delegateProvider.get(),
            shopifySharedPreferences = component.ioDispatcherProvider.get(),
            sessionHelper = scope.component.let {
                SessionHelper(geoSheetFragmentBase = it.geoProvider.get(),
                    vennEndpoint = it.createApiService(),
                    shopifySharedPreferences =
                    it.mainDispatcherProvider.get(),)
            },
            vennEndpoint = VennEndpoint(scope.component.sharedPreferencesProvider
                .get()),
            appConstants = component.createContextHelper(),
            firstStartupService = contextHolder.component.let {
                // The context is checked by Preconditions.checkNotNullFromProvides before the service is constructed with that same
                // context.
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(it.analyticsModule))
                app.startup.FirstStartupServiceLazy(context = ApplicationContextModule_ProvideContextFactory.provideContext(it.analyticsModule),
                    localeDataStore = it.localeStoreProvider.get(),
                    shopifySharedPreferences = it.mainDispatcherProvider
                        .get(),)
            },
            clientHolder = scope.createClientHolder(),
            localeDataStore = component.localeStoreProvider.get(),) as T

        23 -> LoyaltyViewModel(loyaltyRepository = component.wifiProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        // The core module context is checked by Preconditions.checkNotNullFromProvides first and then handed to HomeViewModel2 as
        // its context. The same pattern is used in branches 24, 37, 41 and 43.
        24 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            Preconditions.checkNotNullFromProvides(it)
            HomeViewModel2(context = it,
                vennConfig = component.delegateProvider.get(),
                apiClient = component.themeStoreProvider.get(),
                vennSharedPreferences =
                component.sharedPreferencesProvider.get(),
                shopifySharedPreferences =
                component.ioDispatcherProvider.get(),
                localeDataStore = component.localeStoreProvider.get(),
                localeProvider = component.sessionStoreProvider.get(),
                vennEndpoint = component.createApiService(),
                lockScreenManager = component.gsonProvider.get(),
                vennRepository = component.createDataSource(),
                analyticsTracker = component.themeProvider.get(),
                onboardingNavigator = component.flagsProvider.get(),
                customerRepository = component.iconProvider.get(),
                // The merchandising repository wraps the API holder together with the shared preferences.
                merchandisingRepository = ConstraintAnchors().apply {
                    // The nesting pairs the contacts and preferences values in the inner object,
                    // then pairs that object with the shared preferences in the outer one. The
                    // consumer relies on that shape: first.first, first.second, second.
                    first = ConstraintAnchors().apply {
                        first = scope.component.contactsProvider.get()
                        second = scope.component.preferencesProvider.get()
                    }
                    second = scope.component.sharedPreferencesProvider.get()
                },
                clientHolder = scope.createClientHolder(),
                notificationApiHolder = component.clipboardProvider.get(),)
        } as
                T

        25 -> app.currency.CurrencyViewModel(vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            localeDataStore = component.localeStoreProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        26 -> ProductPageViewModel(productLookup = component.wishlistProvider.get(),
            productsRepository = component.cartProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),
            categoryRepository = component.cacheSyncProvider.get(),
            vennConfig = component.delegateProvider.get(),
            recentlyViewedSource = component.cameraProvider.get(),
            restockNotificationsRepository = component.audioProvider.get(),
            layoutDataLoader = scope.createLayoutDataLoader(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),
            priceCurrencyHandler = component.sharedDelegateProvider.get(),
            priceFormatter = component.createSessionStore(),
            analytics = component.themeProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),) as T

        27 -> QuantityPickerViewModel(vennConfig = component.delegateProvider.get(),
            basketRepository = component.experimentProvider.get(),
            productLookup = component.wishlistProvider.get(),
            productStateMapper = component.productPageProvider.get(),) as
                T

        28 -> RecommendationsViewModel(vennConfig = component.delegateProvider.get(),
            apiService = component.createApiService(),
            wishlistRepository = component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),
            productStateMapper = component.productPageProvider.get(),) as
                T

        29 -> OrdersViewModel(ordersDependencies = component.shareProvider.get(),
            attentiveConfigBuilder =
            AttentiveConfigBuilder(attentiveConfigRepository =
                scope.component.createSessionStore(),
                productsRepository =
                scope.component.productPageProvider.get(),
                vennSharedPreferences =
                scope.component.sharedPreferencesProvider.get(),),
            dispatcherProvider = component.preferencesProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        30 -> app.data.loaders.PageViewModel(productStateMapper =
            component.productPageProvider.get(),
            wishlistRepository = component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),
            layoutDataLoader = scope.createLayoutDataLoader(),
            vennConfig = component.delegateProvider.get(),
            apiClient = component.themeStoreProvider.get(),
            vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            priceCurrencyHandler = component.sharedDelegateProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),
            priceFormatter = component.createSessionStore(),
            accountStateHolder = component.imageCacheProvider.get(),
            appConstants = component.createContextHelper(),) as T

        // Built from the shared preferences and locale store only. A new controller is created per
        // call, so nothing is shared between callers.
        31 -> component.sharedPreferencesProvider.get().let {
            SessionController(vennSharedPreferences = it, localeDataStore =
                component.localeStoreProvider.get(),) as T
        }
        32 -> component.delegateProvider.get().let {
            app.productlist.ProductListViewModel(vennConfig = it,
                apiClient = component.themeStoreProvider.get(),
                accountStateHolder = component.imageCacheProvider.get(),
                productStateMapper = component.productPageProvider.get(),
                basketRepository = component.experimentProvider.get(),
                wishlistRepository = component.sentryProvider.get(),
                filterRepository = component.settingsProvider.get(),
                pagedProductsRepository = component.tokenProvider.get(),
                productsRepository = component.cartProvider.get(),
                vennSharedPreferences =
                component.sharedPreferencesProvider.get(),
                categoryRepository = component.cacheSyncProvider.get(),
                analyticsTracker = component.themeProvider.get(),
            )
        } as
                T

        33 -> component.delegateProvider.get().let {
            RestockViewModel(vennConfig = it,
                productLookup = component.wishlistProvider.get(),
                restockNotificationsRepository = component.audioProvider.get(),
                productStateMapper = component.productPageProvider.get(),) as T
        }

        34 -> component.delegateProvider.get().let {
            app.settings4.SettingsViewModel(vennConfig = it,
                localeProvider = component.sessionStoreProvider.get(),)
                    as
                    T
        }

        35 -> SettingsViewModel(vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            priceFormatter = component.createSessionStore(),
            localeProvider = component.sessionStoreProvider.get(),
            vennConfig = component.delegateProvider.get(),
            settingsRepository = component.uploadProvider.get(),
            analyticsTracker = component.themeProvider.get(),
            localeDataStore = component.localeStoreProvider.get(),) as T

        36 -> component.delegateProvider.get().let {
            app.search.SearchViewModel(vennConfig = it,
                vennRepository = component.createApiService(),
                wishlistRepository = component.sentryProvider.get(),
                basketRepository = component.experimentProvider.get(),
                vennSharedPreferences =
                component.sharedPreferencesProvider.get(),
                analyticsTracker = component.themeProvider.get(),
                imagePreferenceContext = component.productProvider.get(),)
        } as
                T

        // The startup model takes its context from coreModule. Its FirstStartupServiceLazy instead
        // takes a context from scope.component's contextProvider, so the two contexts can differ.
        37 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            Preconditions.checkNotNullFromProvides(it)
            StartupViewModel(context = it,
                storeLocaleManager = component.sensorProvider.get(),
                vennConfig = component.delegateProvider.get(),
                vennEndpoint = component.createApiService(),
                accountStateHolder = component.imageCacheProvider.get(),
                vennSharedPreferences = component.sharedPreferencesProvider.get(),
                analyticsTracker = component.themeProvider.get(),
                blogsRepository = component.notificationProvider.get(),
                priceCurrencyHandler = component.sharedDelegateProvider.get(),
                firstStartupService = scope.component.let {
                    // This overload is called with appConstants. Branch 22 calls it with a locale
                    // store and dispatcher instead.
                    app.startup.FirstStartupServiceLazy(context =
                        it.contextProvider.get(),
                        appConstants = it.createContextHelper(),)
                },
                pushNotificationScheduler = component.pushNotificationSchedulerProvider.get(),
                geoIpRepository = component.encryptionProvider.get(),
                analytics = component.mapsProvider.get(),
                customerRepository = component.iconProvider.get()
            )
        } as T

        38 -> StartScreenViewModel(vennConfig = component.delegateProvider.get(),
            vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            accountStateHolder = component.imageCacheProvider.get(),) as
                T

        // The StoreLocationService wraps an API service from scope.component. The mapper comes
        // from hashProvider on the main component.
        39 -> app.store.locations.StoreLocatorViewModel(storeLocationService =
            StoreLocationService(scope.component.createApiService()),
            productStateMapper = component.hashProvider.get(),) as T

        40 -> app.collection.ProductStoryViewModel(vennConfig =
            component.delegateProvider.get(),) as T

        41 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            Preconditions.checkNotNullFromProvides(it)
            app.tabbar.TabBarViewModel(context = it, vennConfig =
                component.delegateProvider.get(),
                basketRepository = component.experimentProvider.get(),
                wishlistRepository = component.sentryProvider.get(),
                clientHolder = scope.createClientHolder(),)
        } as
                T

        42 -> app.product.selector.ProductPageViewModel(vennConfig =
            component.delegateProvider.get(),
            basketRepository = component.experimentProvider.get(),
            productLookup = component.wishlistProvider.get(),
            restockNotificationsRepository = component.audioProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),) as
                T

        43 -> EmailLoginViewModel(vennConfig = component.delegateProvider.get(),
            resourceHelper = ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
                Preconditions.checkNotNullFromProvides(it)
                app.helpers.ResourceHelper(context = it)
            },
            layoutDataLoader = scope.createLayoutDataLoader(),
            basketRepository = component.experimentProvider.get(),
            categoryRepository = component.cacheSyncProvider.get(),
            customerRepository = component.iconProvider.get(),
            vennSharedPreferences =
            component.sharedPreferencesProvider.get(),
            shopifySharedPreferences = component.ioDispatcherProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),
            localeDataStore = component.localeStoreProvider.get(),
            priceFormatter = component.createSessionStore(),) as T

        44 -> app.product2.WishlistViewModel(wishlistRepository =
            component.sentryProvider.get(),
            basketRepository = component.experimentProvider.get(),
            productsRepository = component.cartProvider.get(),
            productLookup = component.wishlistProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            vennConfig = component.delegateProvider.get(),
            analytics = component.themeProvider.get(),) as T

        else -> throw AssertionError(providerIndex)
    }
}
