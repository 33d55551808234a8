/*
 * Builds AppComponent's bindings on demand: get() selects one construction by the integer id and
 * creates a new object on every call. Dependencies come back through AppComponent's providers,
 * such as vennConfigProvider, vennSharedPreferencesProvider and retrofitProvider. Whether those
 * dependencies are shared or rebuilt is therefore decided by the providers, not here. The private
 * helpers api(), context() and okHttpClient() keep the repeated steps in one place. Every Retrofit
 * service in this class is created from retrofitProvider. That Retrofit instance is assembled by
 * id 6 with the OkHttp client from okHttpClientProvider. Ids need not appear in order in the when,
 * but each id must map to exactly one branch.
 */
package app.di

import android.content.Context
import app.analytics2.MultipassAuth
import login2.LoginPlugins
import analytics.AdjustEvents
import analytics.AnalyticsTracker2
import analytics.AttentiveTracking
import analytics.FacebookEvents
import analytics.FirebaseEvents
import analytics.InsiderProducts
import analytics.ProductAnalytics
import analytics.PushBridge
import analytics.PushNotificationBuilder
import app.analytics.AnalyticsTracker
import app.analytics2.AnalyticsParams
import app.async.BrandsApi
import app.async.FavouriteBrandsRepository
import app.flow.collect.WishlistApi
import app.flow.collect.WishlistRepository
import app.sorting.CustomTagRepository
import app.sorting.FilterApi
import app.sorting.FilterMapper
import app.sorting.FilterRepository
import helpers.AnalyticsHelpers
import app.config.ConfigApi
import app.flow.BlogApi
import app.flow.BlogsRepository
import app.basket2.DispatcherProvider
import app.productcard.ProductStateMapper
import app.productcard2.VennIconProvider
import app.recent.RecentlyViewedSource
import app.config.ConfigRepository
import shopify.ShopifyAccountService
import app.config.InfoConfigReader
import app.coroutine.state.LocaleSharedPreferences
import app.pricing.PriceCalculator
import config.EnvironmentConfig
import dagger.internal.DoubleCheck
import securestorage.AppContextHolder
import app.flow.internal.ProductLookup
import com.dorravex.model.shared.ImagePreferenceContext
import app.account.AccountStateHolder
import app.flow.internal.ProductPagingRepository
import notification.NotificationApi
import app.coroutine.state.ShopifySharedPreferences
import basket.BasketRepository
import app.coroutine.state.UserPreferences
import restock.RestockNotificationsRepository
import De.AddressRepository
import De.CustomerAddressApi
import De.CustomerApi
import De.CustomerRepository
import app.auth.GeoIpRepository
import app.auth.ProIpApi
import app.categories.CategoriesApi
import app.categories.CategoryRepository
import app.coroutines.InstagramApi
import app.coroutines.InstagramPostRepository
import app.navigation.OnboardingNavigator
import app.paging.PagedProductsRepository
import loyalty.LoyaltyApi
import loyalty.LoyaltyRepository
import notifications.AbandonedBasketNotifier
import notifications.scheduling.PushNotificationScheduler
import venn.orders.OrdersApi
import venn.orders.OrdersDependencies
import venn.orders.OrdersRepositoryImpl
import androidx.hilt.work.WorkerAssistedFactory
import com.dorravex.android.notifications.PushNotificationTopicSubscriptionWorker
import com.dorravex.android.ui.ReferralCodeCleanerWorker
import app.interceptor.CacheControlInterceptor
import app.interceptor.LockStatusInterceptor
import app.interceptor.VennHeadersInterceptor
import app.network2.LoadResultCallAdapterFactory
import app.passcode.LockScreenManager
import app.startup2.ThemeTypefaces
import com.dorravex.android.R
import com.dorravex.model.shared.defaultJson
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import helper.StringHelper
import java.io.File
import locale.LocaleDataStore
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds the singleton binding that [id] names for [AppComponent]; the provider that wraps it in
 * AppComponent decides whether the result is kept. An id with no branch is a binding still to be
 * written, and throws as Dagger's own switching providers do.
 */
class SwitchingProvider<T>(
    private val appComponent: AppComponent,
    private val id: Int
) : dagger.internal.Provider<T> {

    /**
     * The cast to T is unchecked because of erasure, so a wrong pairing of id and T does not fail
     * here. It fails with ClassCastException where the caller first uses the value as T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        // Opens the private preferences file "VENN_SHARED_PREFERENCES". Android returns the same
        // SharedPreferences object for the same name within a process, so separate wrappers still
        // share data.
        0 -> UserPreferences(context().getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        // The AnalyticsHelpers inside is built anew on each get(), while the event sinks passed
        // after it are shared object instances.
        1 -> AnalyticsTracker(
            context(),
            appComponent.vennConfigProvider.get(),
            AnalyticsHelpers(
                appComponent.productLookupProvider.get(),
                appComponent.productStateMapperProvider.get(),
                appComponent.createSessionStore(),
                appComponent.vennSharedPreferencesProvider.get(),
                appComponent.localeDataStoreProvider.get(),
            ),
            FirebaseEvents,
            ProductAnalytics.INSTANCE,
            PushBridge,
            AdjustEvents,
            FacebookEvents,
            AnalyticsTracker2,
            PushNotificationBuilder,
            AttentiveTracking,
            AnalyticsParams.INSTANCE,
            InsiderProducts,
        )
        // The application context comes from the module object that appComponent keeps in
        // analyticsModule.
        2 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.analyticsModule)
        // The workers' assisted factories: WorkManager hands in the context and parameters.
        3 -> WorkerAssistedFactory<PushNotificationTopicSubscriptionWorker> { context, params ->
            PushNotificationTopicSubscriptionWorker(
                context,
                params,
                OrdersRepositoryImpl(api(OrdersApi::class.java), DispatcherProvider()),
                appComponent.vennSharedPreferencesProvider.get(),
                appComponent.vennConfigProvider.get(),
            )
        }
        // WorkManager calls this factory for each ReferralCodeCleanerWorker it starts, so every
        // worker gets the preferences value current at its own creation.
        56 -> WorkerAssistedFactory<ReferralCodeCleanerWorker> { context, params ->
            ReferralCodeCleanerWorker(context, params, appComponent.vennSharedPreferencesProvider.get())
        }
        // The branch for id 19 casts priceCurrencyHandlerProvider's result to PriceCalculator, so
        // that provider has to return an instance of this class. Any other type would make id 19
        // throw ClassCastException.
        4 -> PriceCalculator(
            appComponent.createSessionStore(),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.localeHostProvider.get(),
            appComponent.localeDataStoreProvider.get(),
        )
        // Uses the products repository from its provider and a service that createApiService()
        // builds for this lookup.
        5 -> ProductLookup(appComponent.productsRepositoryProvider.get(), appComponent.createApiService())
        // Retrofit requires the base URL from R.string.base_url to end in "/", or build() throws
        // IllegalArgumentException. LoadResultCallAdapterFactory is tried before Retrofit's
        // built-in adapters, and bodies are read and written as "application/json" through
        // defaultJson.
        6 -> Retrofit.Builder()
            .baseUrl(context().getString(R.string.base_url))
            .client(appComponent.okHttpClientProvider.get())
            .addCallAdapterFactory(LoadResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        7 -> ProductPagingRepository(appComponent.createApiService())
        // api() makes a new CustomerAddressApi service on the shared Retrofit instance each time
        // this id is resolved.
        8 -> AddressRepository(api(CustomerAddressApi::class.java))
        9 -> LocaleDataStore(context())
        10 -> VennIconProvider(context(), appComponent.vennConfigProvider.get())
        // Ids 11 and 23 build equal wrappers over the same "SHOPIFY_SHARED_PREFERENCES" file, so
        // either binding sees what the other writes.
        11, 23 -> ShopifySharedPreferences(context().getSharedPreferences("SHOPIFY_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        // The same manager type is read through lockScreenManagerProvider when okHttpClient() adds
        // LockStatusInterceptor.
        12 -> LockScreenManager(appComponent.vennSharedPreferencesProvider.get())
        13 -> AccountStateHolder(context())
        14 -> CustomerRepository(
            api(CustomerApi::class.java),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.shopifySharedPreferencesProvider.get(),
            appComponent.vennConfigProvider.get(),
        )
        15 -> BasketRepository(
            appComponent.vennSharedPreferencesProvider.get(),
            AbandonedBasketNotifier(
                context(),
                appComponent.createContextHelper(),
                appComponent.vennConfigProvider.get(),
                appComponent.vennSharedPreferencesProvider.get(),
            ),
        )
        16 -> WishlistRepository(
            appComponent.vennConfigProvider.get(),
            api(WishlistApi::class.java),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.analyticsTrackerProvider.get(),
            appComponent.productsRepositoryProvider.get(),
            appComponent.productLookupProvider.get(),
        )
        // DoubleCheck.lazy delays creating the price handler until the Lazy's first get() and then
        // returns that same value. This means building ConfigManager does not build the price
        // handler. EnvironmentConfig receives the same base_url string as Retrofit.
        17 -> ConfigManager(
            InfoConfigReader(api(ConfigApi::class.java), AppContextHolder(context())),
            appComponent.localeDataStoreProvider.get(),
            appComponent.vennSharedPreferencesProvider.get(),
            DoubleCheck.lazy(appComponent.priceCurrencyHandlerProvider),
            EnvironmentConfig(context().getString(R.string.base_url)),
        )
        18 -> ImagePreferenceContext()
        // Throws ClassCastException if priceCurrencyHandlerProvider yields anything other than a
        // PriceCalculator.
        19 -> ProductStateMapper(
            appComponent.vennConfigProvider.get(),
            appComponent.createSessionStore(),
            appComponent.imagePreferenceContextProvider.get(),
            appComponent.priceCurrencyHandlerProvider.get() as PriceCalculator,
            appComponent.vennSharedPreferencesProvider.get(),
        )
        // The cached-data clearer resets the repositories that keep server data in memory.
        21 -> LocaleResolver(
            appComponent.localeDataStoreProvider.get(),
            LocaleSharedPreferences(context().getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE)),
            appComponent.createCachedDataClearer(),
        )
        22 -> BlogsRepository(api(BlogApi::class.java))
        27 -> InstagramPostRepository(api(InstagramApi::class.java))
        // Each repository gets its own new DispatcherProvider.
        28 -> RecentlyViewedSource(
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.productsRepositoryProvider.get(),
            DispatcherProvider(),
        )
        // let calls api() only once, so CustomTagRepository and FilterRepository share one
        // FilterApi service.
        29 -> api(FilterApi::class.java).let { filterApi ->
            FilterRepository(
                appComponent.vennConfigProvider.get(),
                CustomTagRepository(appComponent.vennConfigProvider.get(), filterApi),
                filterApi,
                FilterMapper(),
            )
        }
        30 -> LoyaltyRepository(
            api(LoyaltyApi::class.java),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.vennConfigProvider.get(),
        )
        31 -> CategoryRepository(api(CategoriesApi::class.java), appComponent.vennConfigProvider.get())
        32 -> RestockNotificationsRepository(appComponent.vennSharedPreferencesProvider.get())
        // Builds its own ShopifyAccountService and a wrapper over "LOCALE_SHARED_PREFERENCES", the
        // same preferences file that id 21 opens.
        33 -> ConfigRepository(
            api(ConfigApi::class.java),
            AppContextHolder(context()),
            appComponent.vennConfigProvider.get(),
            appComponent.shopifySharedPreferencesProvider.get(),
            ShopifyAccountService(StorefrontClientProvider(context(), appComponent.vennConfigProvider.get())),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.localeDataStoreProvider.get(),
            LocaleSharedPreferences(context().getSharedPreferences("LOCALE_SHARED_PREFERENCES", Context.MODE_PRIVATE)),
            appComponent.priceCurrencyHandlerProvider.get(),
        )
        34 -> GeoIpRepository(
            api(ProIpApi::class.java),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.localeDataStoreProvider.get(),
        )
        35 -> app.settings2.SettingsRepository(api(app.settings2.CustomerTagsApi::class.java))
        36 -> PagedProductsRepository(appComponent.createApiService(), appComponent.vennConfigProvider.get())
        37 -> OrdersDependencies(
            api(OrdersApi::class.java),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.shopifySharedPreferencesProvider.get(),
        )
        // The list passed to LoginPlugins contains only MultipassAuth.
        38 -> LoginPlugins(listOf(MultipassAuth))
        // The binding is the Retrofit service object itself, with no repository around it.
        39 -> api(NotificationApi::class.java)
        // Receives the raw preferences that the venn preferences wrapper exposes, not the wrapper.
        40 -> FavouriteBrandsRepository(
            api(BrandsApi::class.java),
            appComponent.vennSharedPreferencesProvider.get().preferences,
        )
        // Each resolution builds a complete new client with its own cache object. Retrofit at id 6
        // takes its client through okHttpClientProvider.
        41 -> okHttpClient()
        42 -> PushNotificationScheduler(
            context(),
            appComponent.createContextHelper(),
            appComponent.vennConfigProvider.get(),
            appComponent.vennSharedPreferencesProvider.get(),
        )
        57 -> OnboardingNavigator(
            appComponent.vennConfigProvider.get(),
            appComponent.vennSharedPreferencesProvider.get(),
            appComponent.shopifySharedPreferencesProvider.get(),
        )
        59 -> ThemeTypefaces(context())
        else -> throw AssertionError(id)
    } as T

    /** A Retrofit service of the platform server, over the one Retrofit instance. */
    private fun <S> api(service: Class<S>): S = appComponent.retrofitProvider.get().create(service)

    /**
     * Every branch and helper reads the context through contextProvider, so that provider decides
     * whether the same Context object is reused.
     */
    private fun context(): Context = appComponent.contextProvider.get()

    /**
     * The platform server's client: the app's headers (store, country, language), the lock headers read off every answer, and the cache-control rewrite for the HTTP
     * cache.
     */
    private fun okHttpClient(): OkHttpClient {
        // Read once per client, then used both for the cache directory and for StringHelper.
        val context = context()
        // The preferences are fetched once, and that same instance goes to VennHeadersInterceptor.
        val vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get()
        // The cache directory is cacheDir/http_cache, capped at 10L * 1024 * 1024 = 10,485,760
        // bytes. Application interceptors run in the order they are added: the headers interceptor
        // first, then the lock-status one. The network interceptor runs only for calls that reach
        // the network, so what it changes there can affect what the cache stores, while answers
        // served from the cache skip it.
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024))
            .addInterceptor(
                VennHeadersInterceptor(
                    StringHelper(context),
                    appComponent.localeDataStoreProvider.get(),
                    appComponent.shopifySharedPreferencesProvider.get(),
                    vennSharedPreferences
                )
            )
            .addInterceptor(LockStatusInterceptor(appComponent.lockScreenManagerProvider.get()))
            .addNetworkInterceptor(CacheControlInterceptor())
            .build()
    }
}
