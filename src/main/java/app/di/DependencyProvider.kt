/*
 * Builds one object per call, chosen by a fixed integer index, and hands it back as T. Most
 * results are view models, plus one mapper and one holder. A single when on providerIndex picks
 * the constructor, and each argument is pulled from a provider or factory method on component. A
 * few branches read from scope, scope.component or contextHolder.component instead, so one object
 * can mix dependencies from up to three graphs. Kotlin evaluates the named arguments in the order
 * they are written, so the provider get() calls run top to bottom. The final cast to T is
 * unchecked because of type erasure, so a wrong T only fails where the caller uses the result.
 */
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
import mapping.AttentiveConfigBuilder
import app.filter.FilterStateMapper
import app.filter.FilterViewModel
import app.filter.SelectedFiltersMapper
import app.fragment.InstagramFeedViewModel
import app.login2.EmailLoginViewModel
import app.login3.LoginViewModel
import app.loyalty.LoyaltyViewModel
import app.main.HomeViewModel2
import app.main2.RecommendationsViewModel
import app.product.quantity.QuantityPickerViewModel
import app.productpage.ProductPageViewModel
import app.productdetails.ProductDetailsViewModel
import app.session2.SessionController
import app.settings3.SettingsViewModel
import app.singleton.FileHandler
import app.singleton.SharedHolder
import app.singleton.StateViewModel
import app.login.StartScreenViewModel
import app.startup2.StartupViewModel
import app.store.StoreLocationService
import service.CheckoutService
import app.venn.VennConfigViewModel
import app.network.VennEndpoint
import app.bundle.ui.ProductBundleViewModel
import app.account2.AccountRecoveryViewModel
import app.shopify.ShopifyForgotPasswordService
import account.LocaleViewModel
import checkout.CartDependencies
import checkout.CheckoutViewModel
import dagger.internal.Preconditions
import dagger.hilt.android.internal.Contexts
import shopify.ShopifyAccountService
import basket.BasketRepository
import app.ui.theme.ApiClient
import app.settings2.SettingsRepository
import app.basket2.DispatcherProvider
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
     * Each call builds a new instance from the graph. An index outside 0..45 reaches the else
     * branch and throws an AssertionError carrying the index, so a new binding needs its own
     * branch here.
     */
    override fun get(): T? = when (providerIndex) {
        // In the let form, the receiver's get() runs before any argument inside the block.
        0 -> component.sharedPreferencesProvider.get().let {
            // This is the app.addresses AddressViewModel from the imports; indexes 2 and 4 build
            // same-named classes from other packages. Its customerRepository comes from
            // iconProvider, which branch 37 also uses for customerRepository.
            AddressViewModel(vennSharedPreferences = it,
                customerRepository = component.iconProvider.get(),
                addressRepository = component.vibrationProvider.get(),) as
                T
        }

        // Index 1 reads its own arguments from component, but the forgot-password chain below
        // reads both its context and its config from scope.component.
        1 -> component.sharedPreferencesProvider.get().let {
            // The forgot-password service is built inline as three nested objects, so each
            // construction gets its own chain. localeProvider comes from sessionStoreProvider, the
            // same source used by indexes 26 and 34.
            AccountDetailsViewModel(vennSharedPreferences = it,
                vennConfig = component.delegateProvider.get(),
                supportNotificationService = component.createApiService(),
                customerRepository = component.customerRepositoryProvider.get(),
                shopifyForgotPasswordService = ShopifyForgotPasswordService(ShopifyAccountService(StorefrontClientProvider(
                    ApplicationContextModule_ProvideContextFactory.provideContext(scope.component.analyticsModule),
                    scope.component.vennConfigProvider.get()))),
                localeProvider = component.sessionStoreProvider.get(),
                localeDataStore = component.localeStoreProvider.get(),) as T
        }

        // This is the account.address AddressViewModel, not the imported one built by index 0.
        2 -> component.sharedPreferencesProvider.get().let {
            // It takes addressRepositoryProvider, whereas index 0's addressRepository comes from
            // vibrationProvider.
            account.address.AddressViewModel(vennSharedPreferences = it,
                addressRepository = component.addressRepositoryProvider.get(),) as
                T
        }

        // LocaleViewModel is the only model here that gets createCachedDataClearer().
        3 -> component.delegateProvider.get().let {
            // shopifySharedPreferences is filled from ioDispatcherProvider, the same member index
            // 5 uses for that parameter. Index 24 uses mainDispatcherProvider for it instead.
            LocaleViewModel(vennConfig = it,
                cachedDataClearer = component.createCachedDataClearer(),
                vennSharedPreferences =
                component.sharedPreferencesProvider.get(),
                localeDataStore = component.localeStoreProvider.get(),
                localeProvider = component.localeHostProvider.get(),
                vennEndpoint = component.createApiService(),
                shopifySharedPreferences =
                component.ioDispatcherProvider.get(),
                customerRepository = component.customerRepositoryProvider.get(),
                analyticsRepository = component.analyticsTrackerProvider.get(),) as
                T
        }

        // The fully qualified app.address AddressViewModel is needed because the short name is
        // already bound to the app.addresses import.
        4 -> component.sharedPreferencesProvider.get().let {
            // Its arguments mirror index 2 exactly, so the two differ only by the class
            // constructed.
            app.address.AddressViewModel(vennSharedPreferences = it,
                addressRepository = component.addressRepositoryProvider.get(),) as
                T
        }

        // The checkout model takes its repositories from the component. The nested
        // CartDependencies (its basket state mapper) and CheckoutService read theirs from
        // scope.component, so the two sets can differ when the scopes hold different graphs.
        5 -> CheckoutViewModel(basketRepository = component.experimentProvider.get(),
            productsRepository = component.cartProvider.get(),
            productDetailsRepository = component.productLookupProvider.get(),
            cartDependencies = CartDependencies(priceCurrencyHandler =
                scope.component.sharedDelegateProvider.get(),
                currencyUtils = scope.component.createSessionStore(),
                productMapper =
                scope.component.productPageProvider.get(),
                vennConfig = scope.component.delegateProvider.get(),
                vennSharedPreferences =
                scope.component.sharedPreferencesProvider.get(),),
            wishlistRepository = component.sentryProvider.get(),
            checkoutService = CheckoutService(
                basketRepository = (scope.component.basketRepositoryProvider.get() as BasketRepository),
                vennEndpoint = scope.component.createApiService(),
                vennSharedPreferences = scope.component.vennSharedPreferencesProvider.get(),
                shopifySharedPreferences = scope.component.shopifySharedPreferencesProvider.get(),
            ),
            vennConfig = component.vennConfigProvider.get(),
            analyticsRepository = component.analyticsTrackerProvider.get(),
            vennEndpoint = component.createApiService(),
            shopifySharedPreferences = component.ioDispatcherProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),
            productStateMapper = component.productPageProvider.get(),
            userUtm = component.mapsProvider.get(),
            loyaltyRepository = component.wifiProvider.get(),) as T

        // basketRepository here and in index 7 comes from experimentProvider, with no
        // BasketRepository cast. Most later branches cast basketRepositoryProvider's result
        // instead.
        6 -> TabsViewModel(vennConfig = component.delegateProvider.get(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            basketRepository = component.experimentProvider.get(),)
            // This is an unchecked generic cast, so a mismatched T is not caught at this point.
            as
                T

        // This is app.blog.BlogViewModel; index 9 builds the blog package class of the same simple
        // name with only a blogs repository.
        7 -> BlogViewModel(blogsRepository = component.notificationProvider.get(),
            basketRepository = component.experimentProvider.get(),
            vennConfig = component.delegateProvider.get(),) as T

        // A DispatcherProvider is constructed directly rather than taken from the graph, as in
        // indexes 15, 22 and 29. The cast to BasketRepository is checked at run time and throws
        // ClassCastException if the provider yields another type.
        8 -> BlogPostViewModel(productsRepository = component.cartProvider.get(),
            dispatcherProvider = DispatcherProvider(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            localeDataStore = component.localeDataStoreProvider.get(),
            productStateMapper = component.productPageProvider.get(),) as
                T

        // The fully qualified name keeps this branch from resolving to the imported app.blog class
        // used by index 7.
        9 -> blog.BlogViewModel(blogsRepository =
            component.notificationProvider.get(),) as T
        // The application is created from the core module context and checked by Preconditions.checkNotNullFromProvides before the
        // view model receives it. The view model gets the same instance that was passed there.
        10 -> {
            // Contexts.getApplication resolves the Application from the context returned by the
            // core module factory.
            val application =
                Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule))
            // A null result throws here, so the view model below is never constructed with a null
            // application.
            Preconditions.checkNotNullFromProvides(application)
            // preferences and vennConfig come from the venn-prefixed providers, unlike index 3,
            // which reads delegateProvider and sharedPreferencesProvider.
            BookingViewModel(application = application,
                preferences =
                    component.vennSharedPreferencesProvider.get(),
                vennConfig = component.vennConfigProvider.get(),
                vennEndpoint = component.createApiService(),
                analyticsRepository = component.analyticsTrackerProvider.get(),) as T
        }

        // The ConfigManager cast is checked and throws ClassCastException when vennConfigProvider
        // supplies some other type; index 37 repeats this cast.
        11 -> BrandsViewModel(vennConfig = component.vennConfigProvider.get() as ConfigManager,
            vennSharedPreferences = component.vennSharedPreferencesProvider.get(),
            brandsRepository =
            component.crashReporterProvider.get(),
            basketRepository = component.experimentProvider.get(),) as
                T

        // brandsRepository comes from crashReporterProvider, the same member index 11 uses for its
        // brandsRepository.
        12 -> VennConfigViewModel(vennConfig = component.delegateProvider.get(), brandsRepository = component.crashReporterProvider.get())
            // The cast applies to the whole constructor expression on the previous line.
            as
                T

        // pageService is produced by scope.createLayoutDataLoader(), a factory on the scope rather
        // than the component. Indexes 19, 26, 30, 43 and 45 call it the same way, once per
        // construction.
        13 -> ProductBundleViewModel(productDetailsRepository = component.productLookupProvider.get(),
            productStateMapper = component.productStateMapperProvider.get(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            pageService = scope.createLayoutDataLoader(),
            basketRepository = component.experimentProvider.get(),) as T

        // priceCurrencyHandler comes from sharedDelegateProvider, matching CartDependencies in
        // index 5. Indexes 19, 26, 30 and 37 use priceCurrencyHandlerProvider for that parameter
        // instead.
        14 -> PricingViewModel(vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            localeDataStore = component.localeDataStoreProvider.get(),
            priceCurrencyHandler = component.sharedDelegateProvider.get(),
            vennConfig = component.vennConfigProvider.get(),) as T

        // Only the StateViewModel reaches the caller; the values produced before it are discarded.
        15 -> scope.component.let {
            // The module's dependencies are resolved even though the holder does not keep them.
            it.okHttpClientProvider.get()
            // Any exception thrown while resolving these providers aborts the branch before
            // StateViewModel is built.
            it.contextProvider.get()
            // A DispatcherProvider is constructed and immediately dropped.
            DispatcherProvider()
            // A FileHandler is constructed and immediately dropped.
            FileHandler()
            // The also block runs after construction and returns the same StateViewModel, so the
            // cast below applies to it.
            StateViewModel().also {
                // A null SharedHolder.INSTANCE throws here, after the view model is built, so
                // nothing is returned in that case.
                Preconditions.checkNotNullFromProvides(SharedHolder.INSTANCE)
            }
                    as T
        }

        // The selected-filters mapper comes from scope.selectedFiltersMapperProvider rather than
        // from component. FilterStateMapper is constructed fresh for each model.
        16 -> FilterViewModel(filterOptionsRepositoryImpl = component.filterRepositoryProvider.get(),
            selectedFiltersMapper = scope.selectedFiltersMapperProvider
                .get(), stateMapper = FilterStateMapper(),) as T

        // This returns a bare SelectedFiltersMapper with no dependencies; it is the only branch
        // whose result needs no graph lookup.
        17 -> (SelectedFiltersMapper() as T)
        // The account service is built here, and again separately for
        // index 22, so the two models never share an instance.
        18 -> AccountRecoveryViewModel(shopifyAccountService =
            ShopifyAccountService(StorefrontClientProvider(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule),
                component.vennConfigProvider.get())),) as T

        // apiClient comes from themeStoreProvider without a cast, whereas the other PageViewModel
        // at index 30 casts apiClientProvider's result to ApiClient.
        19 -> app.homepage.PageViewModel(vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            vennConfig = component.vennConfigProvider.get(),
            apiClient = component.themeStoreProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            productStateMapper = component.productStateMapperProvider.get(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            layoutDataLoader = scope.createLayoutDataLoader(),
            priceCurrencyHandler = component.priceCurrencyHandlerProvider.get(),
            priceFormatter = component.createSessionStore(),
            imagePreferenceContext = component.productProvider.get(),
            localeProvider = component.localeHostProvider.get(),
            accountStateHolder = component.imageCacheProvider.get(),) as T

        // The only dependency is the instance from trackingProvider.
        20 -> InstagramFeedViewModel(shopableInstagramRepository =
            component.trackingProvider.get(),) as T

        // lockScreenManager comes from gsonProvider, which index 24 also passes as
        // lockScreenManager. media3Cache comes from accountStateHolderProvider, as in indexes 32
        // and 37.
        21 -> app.passcode.LockScreenViewModel(vennConfig = component.delegateProvider.get(),
            vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            media3Cache = component.accountStateHolderProvider.get(),
            vennEndpoint = component.createApiService(),
            lockScreenManager =
            component.gsonProvider.get(),) as T

        // This model takes its arguments from three places: most from component,
        // loyaltyLionRequestFactory from contextHolder.component, and preloader from
        // scope.createClientHolder(). Because the arguments are evaluated in order, the
        // ShopifyAccountService is built before the loyalty factory.
        22 -> LoginViewModel(loyaltyRepository = component.wifiProvider.get(),
            customerRepository = component.customerRepositoryProvider.get(),
            vennSharedPreferences = component.vennSharedPreferencesProvider.get(),
            dispatcherProvider = DispatcherProvider(),
            loginPlugins = component.galleryProvider.get(),
            analyticsRepository = component.analyticsTrackerProvider.get(),
            vennConfig = component.vennConfigProvider.get(),
            shopifySharedPreferences = component.shopifySharedPreferencesProvider.get(),
            shopifyAccountService = ShopifyAccountService(StorefrontClientProvider(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule),
                component.vennConfigProvider.get())),
            supportNotificationService = component.createApiService(),
            appConstants = component.createContextHelper(),
            loyaltyLionRequestFactory = contextHolder.component.let {
                // The context is checked by Preconditions.checkNotNullFromProvides before the service is constructed with that same
                // context.
                Preconditions.checkNotNullFromProvides(ApplicationContextModule_ProvideContextFactory.provideContext(it.analyticsModule))
                // This is the loyaltylion FirstStartupServiceLazy. Its localeDataStore comes from
                // contextHolder's localeStoreProvider, while LoginViewModel's own localeDataStore
                // comes from component.localeDataStoreProvider.
                loyaltylion.FirstStartupServiceLazy(context = ApplicationContextModule_ProvideContextFactory.provideContext(it.analyticsModule),
                    localeDataStore = it.localeStoreProvider.get(),
                    shopifySharedPreferences = it.shopifySharedPreferencesProvider.get(),)
            },
            preloader = scope.createClientHolder(),
            localeDataStore = component.localeDataStoreProvider.get(),) as T

        // This branch is the only consumer of loyaltyRepositoryProvider; loyaltyRepository in
        // indexes 5 and 22 comes from wifiProvider instead.
        23 -> LoyaltyViewModel(repository = component.loyaltyRepositoryProvider.get(),
            vennConfig = component.vennConfigProvider.get(),) as T

        // The core module context is checked by Preconditions.checkNotNullFromProvides first and then handed to HomeViewModel2 as
        // its context. The same pattern is used in branches 24, 37, 41 and 43.
        24 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            // If the factory returns null, the branch stops with an exception and no
            // HomeViewModel2 is created.
            Preconditions.checkNotNullFromProvides(it)
            // shopifySharedPreferences comes from mainDispatcherProvider here, not
            // ioDispatcherProvider as in indexes 3 and 5. The cast to T below applies to the let
            // result.
            HomeViewModel2(context = it,
                vennConfig = component.vennConfigProvider.get(),
                userPreferences = component.vennSharedPreferencesProvider.get(),
                shopifySharedPreferences =
                component.mainDispatcherProvider.get(),
                localeDataStore = component.localeDataStoreProvider.get(),
                lockScreenManager = component.gsonProvider.get(),
                vennEndpoint = component.createApiService(),
                onboardingNavigator = component.flagsProvider.get(),
                customerRepository = component.customerRepositoryProvider.get(),
                clientHolder = scope.createClientHolder(),
                notificationApiHolder = component.notificationApiHolderProvider.get(),
                localeResolver = component.localeHostProvider.get(),)
        } as
                T

        // This is app.currency.CurrencyViewModel, which receives the venn preferences through a
        // parameter named sharedPreferences.
        25 -> app.currency.CurrencyViewModel(sharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            localeDataStore = component.localeDataStoreProvider.get(),
            localeProvider = component.localeHostProvider.get(),
            vennConfig = component.vennConfigProvider.get(),) as T

        // This is the app.productpage ProductPageViewModel; index 42 builds a different class with
        // the same name. localeProvider comes from sessionStoreProvider rather than
        // localeHostProvider.
        26 -> ProductPageViewModel(productDetailsRepository = component.productLookupProvider.get(),
            productsRepository = component.productsRepositoryProvider.get(),
            productStateMapper = component.productStateMapperProvider.get(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            categoriesRepository = component.categoryRepositoryProvider.get(),
            vennConfig = component.vennConfigProvider.get(),
            recentlyViewedRepository = component.recentlyViewedSourceProvider.get(),
            restockNotificationsRepository = component.audioProvider.get(),
            pageService = scope.createLayoutDataLoader(),
            vennSharedPreferences = component.vennSharedPreferencesProvider.get(),
            priceCurrencyHandler = component.priceCurrencyHandlerProvider.get(),
            currencyUtils = component.createSessionStore(),
            analyticsRepository = component.analyticsTrackerProvider.get(),
            localeProvider = component.sessionStoreProvider.get(),) as T

        // vennConfig comes from delegateProvider while basketRepository is cast from
        // basketRepositoryProvider, so a ClassCastException there aborts construction.
        27 -> QuantityPickerViewModel(vennConfig = component.delegateProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            productDetailsRepository = component.productLookupProvider.get(),
            productStateMapper = component.productStateMapperProvider.get(),) as
                T

        // productsEndpoint is filled by createApiService(), the same factory that supplies
        // vennEndpoint elsewhere.
        28 -> RecommendationsViewModel(vennConfig = component.delegateProvider.get(),
            productsEndpoint = component.createApiService(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            productStateMapper = component.productStateMapperProvider.get(),) as
                T

        // stateMapper is an AttentiveConfigBuilder built entirely from scope.component, while the
        // rest of the arguments come from component.
        29 -> OrdersViewModel(ordersRepository = component.ordersDependenciesProvider.get(),
            stateMapper =
            AttentiveConfigBuilder(attentiveConfigRepository =
                scope.component.createSessionStore(),
                productsRepository =
                scope.component.productStateMapperProvider.get(),
                vennSharedPreferences =
                scope.component.vennSharedPreferencesProvider.get(),),
            dispatcherProvider = DispatcherProvider(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            vennConfig = component.vennConfigProvider.get(),) as T

        // This is the app.data.loaders PageViewModel, distinct from index 19's app.homepage class.
        // It also takes appConstants from createContextHelper(), which index 19 does not.
        30 -> app.data.loaders.PageViewModel(productStateMapper =
            component.productPageProvider.get(),
            wishlistRepository = component.wishlistRepositoryProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            layoutDataLoader = scope.createLayoutDataLoader(),
            vennConfig = component.vennConfigProvider.get(),
            apiClient = (component.apiClientProvider.get() as ApiClient),
            vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            priceCurrencyHandler = component.priceCurrencyHandlerProvider.get(),
            localeProvider = component.localeHostProvider.get(),
            priceFormatter = component.createSessionStore(),
            accountStateHolder = component.imageCacheProvider.get(),
            appConstants = component.createContextHelper(),) as T

        // SessionController is created through the same let pattern as indexes 0, 2 and 4, with
        // sharedPreferencesProvider as the receiver.
        31 -> component.sharedPreferencesProvider.get().let {
            // localeDataStore comes from localeStoreProvider, the member also used by indexes 1
            // and 3.
            SessionController(vennSharedPreferences = it, localeDataStore =
                component.localeStoreProvider.get(),) as T
        }
        // The cast to T is applied to the let result after the block closes, so it has the same
        // effect as the in-block casts elsewhere.
        32 -> component.delegateProvider.get().let {
            // resourceProvider takes apiClientProvider's value through a checked ApiClient cast.
            // That cast throws before the constructor runs if the type differs.
            app.productlist.ProductListViewModel(vennConfig = it,
                resourceProvider = (component.apiClientProvider.get() as ApiClient),
                media3Cache = component.accountStateHolderProvider.get(),
                productStateMapper = component.productStateMapperProvider.get(),
                basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
                wishlistRepository = component.wishlistRepositoryProvider.get(),
                filterOptionsService = component.filterRepositoryProvider.get(),
                pagedProductsHelpers = component.pagedProductsRepositoryProvider.get(),
                productsRepository = component.productsRepositoryProvider.get(),
                vennSharedPreferences =
                component.vennSharedPreferencesProvider.get(),
                categoriesRepository = component.categoryRepositoryProvider.get(),
                analyticsRepository = component.analyticsTrackerProvider.get(),
            )
        } as
                T

        // productStateMapper here comes from productPageProvider, as in indexes 5, 8 and 30,
        // rather than productStateMapperProvider.
        33 -> component.delegateProvider.get().let {
            // RestockViewModel gets restockNotificationsRepositoryProvider, whereas index 26
            // passes audioProvider as its restock repository.
            RestockViewModel(vennConfig = it,
                productDetailsRepository = component.productLookupProvider.get(),
                restockNotificationsRepository = component.restockNotificationsRepositoryProvider.get(),
                productStateMapper = component.productPageProvider.get(),) as T
        }

        // This is app.settings4.SettingsViewModel; index 35 builds the imported app.settings3
        // class.
        34 -> component.delegateProvider.get().let {
            // It needs only the config and a locale source from sessionStoreProvider.
            app.settings4.SettingsViewModel(vennConfig = it,
                localeProvider = component.sessionStoreProvider.get(),)
                    // The cast here is unchecked, like the other casts to T.
                    as
                    T
        }

        // settingsRepository comes from uploadProvider, and currencyUtils from the
        // createSessionStore() factory.
        35 -> SettingsViewModel(vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            currencyUtils = component.createSessionStore(),
            localeProvider = component.localeHostProvider.get(),
            vennConfig = component.vennConfigProvider.get(),
            settingsRepository = component.uploadProvider.get(),
            analyticsRepository = component.analyticsTrackerProvider.get(),
            localeDataStore = component.localeDataStoreProvider.get(),) as T

        // The let receiver is delegateProvider's value, which is passed on as vennConfig.
        36 -> component.delegateProvider.get().let {
            // analytics comes from themeProvider, the same member index 44 uses for analytics,
            // while most other models use analyticsTrackerProvider.
            app.search.SearchViewModel(vennConfig = it,
                vennEndpoint = component.createApiService(),
                wishlistRepository = component.wishlistRepositoryProvider.get(),
                basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
                vennSharedPreferences =
                component.vennSharedPreferencesProvider.get(),
                analytics = component.themeProvider.get(),
                imagePreferenceContext = component.productProvider.get(),)
        } as
                T

        // The context factory result feeds the check and then the constructor through let.
        37 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            // A null context throws here before any of StartupViewModel's providers are resolved.
            Preconditions.checkNotNullFromProvides(it)
            // Both the ConfigManager cast and the app.flow.BlogsRepository cast are checked, so
            // either mismatch throws ClassCastException mid-construction. firstStartupServiceLazy
            // is built from scope.component.
            StartupViewModel(applicationContext = it,
                startUpRepository = component.configRepositoryProvider.get(),
                vennConfig = component.vennConfigProvider.get() as ConfigManager,
                vennEndpoint = component.createApiService(),
                media3Cache = component.accountStateHolderProvider.get(),
                vennSharedPreferences = component.vennSharedPreferencesProvider.get(),
                analytics = component.analyticsTrackerProvider.get(),
                blogsRepository = component.blogsRepositoryProvider.get() as app.flow.BlogsRepository,
                priceCurrencyHandler = component.priceCurrencyHandlerProvider.get(),
                firstStartupServiceLazy = scope.component.let {
                    // The new-user push scheduler (branch 22 builds the LoyaltyLion path builder of
                    // the same name instead).
                    app.startup.FirstStartupServiceLazy(context =
                        it.contextProvider.get(),
                        appConstants = it.createContextHelper(),)
                },
                automaticPushNotificationService = component.pushNotificationSchedulerProvider.get(),
                proIpRepositoryImpl = component.geoIpRepositoryProvider.get(),
                utmTracker = component.mapsProvider.get(),
                customerRepository = component.iconProvider.get()
            )
        } as T

        // accountStateHolder comes from imageCacheProvider, as in indexes 19 and 30.
        38 -> StartScreenViewModel(vennConfig = component.delegateProvider.get(),
            vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            accountStateHolder = component.imageCacheProvider.get(),) as
                T

        // The StoreLocationService wraps an API service from scope.component; the location client
        // is made from the application context.
        39 -> app.store.locations.StoreLocatorViewModel(storeLocationService =
            StoreLocationService(scope.component.createApiService()),
            fusedLocationProviderClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(
                ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule)),) as T

        // The model's only dependency is delegateProvider's value.
        40 -> app.collection.ProductStoryViewModel(vennConfig =
            component.delegateProvider.get(),) as T

        // The same check-then-pass context pattern is used here as in indexes 24, 37 and 43.
        41 -> ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
            // A null context throws here, so the TabBarViewModel is never created without one.
            Preconditions.checkNotNullFromProvides(it)
            // imagePreloader comes from scope.createClientHolder(), the factory also used by
            // indexes 22 and 24.
            app.tabbar.TabBarViewModel(context = it, vennConfig =
                component.delegateProvider.get(),
                basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
                wishlistRepository = component.wishlistRepositoryProvider.get(),
                imagePreloader = scope.createClientHolder(),)
        } as
                T

        // This is the app.product.selector ProductPageViewModel. It reads vennSharedPreferences
        // from sharedPreferencesProvider rather than vennSharedPreferencesProvider.
        42 -> app.product.selector.ProductPageViewModel(vennConfig =
            component.vennConfigProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            productDetailsRepository = component.productLookupProvider.get(),
            restockNotificationsRepository = component.restockNotificationsRepositoryProvider.get(),
            productStateMapper = component.productStateMapperProvider.get(),
            vennSharedPreferences = component.sharedPreferencesProvider.get(),) as
                T

        // EmailLoginViewModel's arguments are built in order, so the StringHelper below exists
        // before the layout loader is requested.
        43 -> EmailLoginViewModel(vennConfig = component.delegateProvider.get(),
            stringHelper = ApplicationContextModule_ProvideContextFactory.provideContext(component.analyticsModule).let {
                // A null context fails here, before StringHelper is constructed.
                Preconditions.checkNotNullFromProvides(it)
                // A new StringHelper is created for each EmailLoginViewModel.
                helper.StringHelper(context = it)
            },
            pageService = scope.createLayoutDataLoader(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            categoriesRepository = component.categoryRepositoryProvider.get(),
            customerRepository = component.customerRepositoryProvider.get(),
            vennSharedPreferences =
            component.vennSharedPreferencesProvider.get(),
            shopifySharedPreferences = component.shopifySharedPreferencesProvider.get(),
            localeProvider = component.localeHostProvider.get(),
            localeDataStore = component.localeDataStoreProvider.get(),
            currencyUtils = component.createSessionStore(),) as T

        // wishlistRepository comes from sentryProvider, as it does for index 5. productLookup
        // comes from wishlistProvider.
        44 -> app.product2.WishlistViewModel(wishlistRepository =
            component.sentryProvider.get(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            productsRepository = component.productsRepositoryProvider.get(),
            productLookup = component.wishlistProvider.get(),
            productStateMapper = component.productStateMapperProvider.get(),
            vennConfig = component.vennConfigProvider.get(),
            analytics = component.themeProvider.get(),) as T

        // This is the last bound index; any index above 45 falls through to the AssertionError
        // branch.
        45 -> ProductDetailsViewModel(pageService = scope.createLayoutDataLoader(),
            basketRepository = (component.basketRepositoryProvider.get() as BasketRepository),
            wishlistRepository = component.wishlistRepositoryProvider.get(),) as T

        else -> throw AssertionError(providerIndex)
    }
}
