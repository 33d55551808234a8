/*
 * Builds and holds the app-wide bindings for Hilt. Each field wraps a SwitchingProvider, given
 * this component and an index, in DoubleCheck or SingleCheck, so an instance is made on the first
 * get and then reused. Two DelegateFactory fields let other code hold the config and binding 20
 * before their real providers exist, and the init block fills them in. An alias block republishes
 * the same providers under the names other code reads, and the create methods build new objects on
 * every call from the cached singletons. Kotlin runs field initializers and the init block top to
 * bottom, so every field must come after any field it reads.
 */
package app.di

import android.content.Context


import securestorage.AppContextHolder
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.components.SingletonComponent
import dagger.hilt.internal.GeneratedComponent
import constants.AppConstants
import dagger.hilt.android.internal.modules.ApplicationContextModule
import retrofit2.Retrofit
import app.analytics.AnalyticsTracker
import app.passcode.LockScreenManager
import De.CustomerRepository
import De.AddressRepository
import app.flow.internal.ProductLookup
import app.flow.collect.WishlistRepository
import currency.PriceCurrencyHandler
import app.productcard.ProductStateMapper
import com.dorravex.model.shared.ImagePreferenceContext
import app.categories.CategoryRepository
import loyalty.LoyaltyRepository
import app.sorting.FilterRepository
import app.recent.RecentlyViewedSource
import app.coroutines.InstagramPostRepository
import app.auth.GeoIpRepository
import app.config.ConfigRepository
import app.paging.PagedProductsRepository
import venn.orders.OrdersDependencies
import app.async.FavouriteBrandsRepository
import okhttp3.OkHttpClient
import notifications.scheduling.PushNotificationScheduler
import app.navigation.OnboardingNavigator
import app.startup2.ThemeTypefaces
import locale.LocaleDataStore
import login2.LoginPlugins
import config.VennConfig
import app.network.VennEndpoint
import dagger.internal.DelegateFactory
import app.account.AccountStateHolder
import app.flow.BlogsRepository
import app.flow.internal.ProductPagingRepository
import notification.NotificationApi
import restock.RestockNotificationsRepository
import dagger.internal.SingleCheck
import javax.inject.Provider
import dagger.internal.DoubleCheck
import app.pricing.PriceFormatter
import preferences.VennSharedPreferences
import app.api.ShopApiService
import app.coroutine.state.ShopifySharedPreferences
import viewmodel.Repository
import app.utm.UtmQueryDataSource
import basket.BasketRepository
import app.ui.theme.ApiClient
import app.settings2.SettingsRepository

/**
 * Application-wide component holding the singleton bindings.
 */
class AppComponent(
    analyticsModule: ApplicationContextModule,
) : SingletonComponent, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    /**
     * Assigned first so the providers below receive this component; a provider declared above this
     * line would be handed null, because initializers run in order.
     */
    val appComponent: AppComponent = this

    /**
     * Kept for FeatureComponent.createDataSource, which reads the application context straight
     * from this module rather than through contextProvider.
     */
    val analyticsModule: ApplicationContextModule = analyticsModule

    /**
     * Index 2; createContextHelper and createRepository both read it and cast the result to
     * Context.
     */
    val contextProvider: Provider<Context> = DoubleCheck.provider(SwitchingProvider<Context>(appComponent, 2))

    /**
     * Index 1; themeProvider below is this same provider object, so both give out one tracker.
     */
    @JvmField val analyticsTrackerProvider: Provider<AnalyticsTracker> = DoubleCheck.provider(SwitchingProvider<AnalyticsTracker>(appComponent, 1))

    /**
     * Index 0; the preferences instance shared by createRepository, createSessionStore and the
     * link handler that LazyInstanceProvider builds, and republished as sharedPreferencesProvider.
     */
    @JvmField val vennSharedPreferencesProvider: Provider<VennSharedPreferences> = DoubleCheck.provider(SwitchingProvider<VennSharedPreferences>(appComponent, 0))

    /**
     * Typed as Provider<Any>; themeStoreProvider republishes it with an unchecked cast to
     * Provider<ApiClient>, so the instance's type is only checked where a caller uses it as an
     * ApiClient.
     */
    @JvmField val apiClientProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 10))

    val localeDataStoreProvider: Provider<LocaleDataStore> = DoubleCheck.provider(SwitchingProvider<LocaleDataStore>(appComponent, 9))

    /**
     * Index 11, a separate cached binding from storePreferencesProvider (index 23), so the two may
     * hand out different ShopifySharedPreferences objects; FeatureComponent.createDataSource, the
     * link handler and both dispatcher-named aliases read this one.
     */
    val shopifySharedPreferencesProvider: Provider<ShopifySharedPreferences> = DoubleCheck.provider(SwitchingProvider<ShopifySharedPreferences>(appComponent, 11))

    /**
     * The one UTM source holder: the splash screen stores the opening link's utm parameters in it
     * and checkout reads them back.
     */
    val mapsProvider: Provider<UtmQueryDataSource> = DoubleCheck.provider(Provider { UtmQueryDataSource() })

    @JvmField val accountStateHolderProvider: Provider<AccountStateHolder> = DoubleCheck.provider(SwitchingProvider<AccountStateHolder>(appComponent, 13))

    val lockScreenManagerProvider: Provider<LockScreenManager> = DoubleCheck.provider(SwitchingProvider<LockScreenManager>(appComponent, 12))

    val customerRepositoryProvider: Provider<CustomerRepository> = DoubleCheck.provider(SwitchingProvider<CustomerRepository>(appComponent, 14))

    val addressRepositoryProvider: Provider<AddressRepository> = DoubleCheck.provider(SwitchingProvider<AddressRepository>(appComponent, 8))

    /**
     * Typed as Any and republished as experimentProvider through an unchecked cast to
     * Provider<BasketRepository>.
     */
    val basketRepositoryProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 15))

    /**
     * Index 7; one of the repositories createCachedDataClearer gathers into its set, and
     * republished as cartProvider.
     */
    val productsRepositoryProvider: Provider<ProductPagingRepository> = DoubleCheck.provider(SwitchingProvider<ProductPagingRepository>(appComponent, 7))

    /**
     * Index 6; createApiService turns this one cached Retrofit into a ShopApiService on every
     * call.
     */
    val retrofitProvider: Provider<Retrofit> = DoubleCheck.provider(SwitchingProvider<Retrofit>(appComponent, 6))

    val productLookupProvider: Provider<ProductLookup> = DoubleCheck.provider(SwitchingProvider<ProductLookup>(appComponent, 5))

    @JvmField val wishlistRepositoryProvider: Provider<WishlistRepository> = DoubleCheck.provider(SwitchingProvider<WishlistRepository>(appComponent, 16))

    val priceCurrencyHandlerProvider: Provider<PriceCurrencyHandler> = DoubleCheck.provider(SwitchingProvider<PriceCurrencyHandler>(appComponent, 4))

    @JvmField val productStateMapperProvider: Provider<ProductStateMapper> = DoubleCheck.provider(SwitchingProvider<ProductStateMapper>(appComponent, 19))

    val imagePreferenceContextProvider: Provider<ImagePreferenceContext> = DoubleCheck.provider(SwitchingProvider<ImagePreferenceContext>(appComponent, 18))

    val blogsRepositoryProvider: Provider<BlogsRepository> = DoubleCheck.provider(SwitchingProvider<BlogsRepository>(appComponent, 22))

    /**
     * Index 23; createRepository reads this one rather than shopifySharedPreferencesProvider.
     */
    val storePreferencesProvider: Provider<ShopifySharedPreferences> = DoubleCheck.provider(SwitchingProvider<ShopifySharedPreferences>(appComponent, 23))

    /**
     * A DelegateFactory rather than a cached provider, so bindings can hold this reference before
     * its real provider is set; get fails until the init block sets the delegate, and a factory
     * takes only one delegate.
     */
    @JvmField val vennConfigProvider: DelegateFactory<VennConfig> = DelegateFactory()

    /**
     * Index 31; gathered by createCachedDataClearer together with the product paging, Instagram
     * post and favourite brands repositories.
     */
    val categoryRepositoryProvider: Provider<CategoryRepository> = DoubleCheck.provider(SwitchingProvider<CategoryRepository>(appComponent, 31))

    val loyaltyRepositoryProvider: Provider<LoyaltyRepository> = DoubleCheck.provider(SwitchingProvider<LoyaltyRepository>(appComponent, 30))

    internal val filterRepositoryProvider: Provider<FilterRepository> = DoubleCheck.provider(SwitchingProvider<FilterRepository>(appComponent, 29))

    val restockNotificationsRepositoryProvider: Provider<RestockNotificationsRepository> = DoubleCheck.provider(SwitchingProvider<RestockNotificationsRepository>(appComponent, 32))

    val recentlyViewedSourceProvider: Provider<RecentlyViewedSource> = DoubleCheck.provider(SwitchingProvider<RecentlyViewedSource>(appComponent, 28))

    /**
     * Index 27; gathered by createCachedDataClearer and republished as trackingProvider.
     */
    val instagramPostRepositoryProvider: Provider<InstagramPostRepository> = DoubleCheck.provider(SwitchingProvider<InstagramPostRepository>(appComponent, 27))

    /**
     * Another placeholder, filled by the init block with index 20 cached through DoubleCheck;
     * calling get before then fails.
     */
    val binding20Provider: DelegateFactory<Any> = DelegateFactory()

    val geoIpRepositoryProvider: Provider<GeoIpRepository> = DoubleCheck.provider(SwitchingProvider<GeoIpRepository>(appComponent, 34))

    /**
     * SingleCheck instead of DoubleCheck: the value is cached after the first get, but concurrent
     * first calls may each build one, so index 33 must cope with being built more than once.
     */
    val configRepositoryProvider: Provider<ConfigRepository> = SingleCheck.provider(SwitchingProvider<ConfigRepository>(appComponent, 33))

    val settingsRepositoryProvider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 35))

    val pagedProductsRepositoryProvider: Provider<PagedProductsRepository> = DoubleCheck.provider(SwitchingProvider<PagedProductsRepository>(appComponent, 36))

    val ordersDependenciesProvider: Provider<OrdersDependencies> = DoubleCheck.provider(SwitchingProvider<OrdersDependencies>(appComponent, 37))

    val loginPluginsProvider: Provider<LoginPlugins> = DoubleCheck.provider(SwitchingProvider<LoginPlugins>(appComponent, 38))

    val notificationApiHolderProvider: Provider<NotificationApi> = DoubleCheck.provider(SwitchingProvider<NotificationApi>(appComponent, 39))

    /**
     * Index 40; gathered by createCachedDataClearer and republished as crashReporterProvider.
     */
    val favouriteBrandsRepositoryProvider: Provider<FavouriteBrandsRepository> = DoubleCheck.provider(SwitchingProvider<FavouriteBrandsRepository>(appComponent, 40))

    val okHttpClientProvider: Provider<OkHttpClient> = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(appComponent, 41))

    val pushNotificationSchedulerProvider: Provider<PushNotificationScheduler> = DoubleCheck.provider(SwitchingProvider<PushNotificationScheduler>(appComponent, 42))

    /**
     * From here most bindings are typed Any, so every reader must cast; declaration order does not
     * follow the index, because no provider builds anything until its first get.
     */
    val binding43Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 43))

    val binding44Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 44))

    val binding26Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 26))

    val binding45Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 45))

    val binding25Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 25))

    val binding47Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 47))

    val binding46Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 46))

    val binding49Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 49))

    val binding48Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 48))

    val binding51Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 51))

    val binding50Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 50))

    val binding53Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 53))

    val binding52Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 52))

    val binding55Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 55))

    val binding54Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 54))

    /**
     * Not wrapped in a cache, so each get goes straight to index 24; createRepository wraps it in
     * DoubleCheck.lazy, so each repository computes its own value once, on first use.
     */
    val binding24Provider: SwitchingProvider<Any> = SwitchingProvider<Any>(appComponent, 24)

    /**
     * Index 21; shared by createSessionStore and the link handler, and republished as
     * sessionStoreProvider.
     */
    val localeHostProvider: Provider<LocaleResolver> = DoubleCheck.provider(SwitchingProvider<LocaleResolver>(appComponent, 21))

    // Wires the delegate factories once the bindings they depend on exist.
    init {
        // Must run after both DelegateFactory fields are initialised and before anything calls get
        // on them; a second setDelegate on the same factory throws IllegalStateException.
        DelegateFactory.setDelegate(binding20Provider, DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 20)))
        // The config binding is cached like most bindings, while binding 20 is scoped.
        DelegateFactory.setDelegate(vennConfigProvider, DoubleCheck.provider(SwitchingProvider<VennConfig>(appComponent, 17)))
    }

    /**
     * SingleCheck like configRepositoryProvider: cached after the first get, without locking.
     */
    val binding3Provider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(appComponent, 3))

    val binding56Provider: Provider<Any> = SingleCheck.provider(SwitchingProvider<Any>(appComponent, 56))

    /**
     * Index 57; every VennNavigator that FeatureComponent.createRouter builds gets this same
     * instance, which is also republished as flagsProvider.
     */
    val actionReceiverProvider: Provider<OnboardingNavigator> = DoubleCheck.provider(SwitchingProvider<OnboardingNavigator>(appComponent, 57))

    val binding58Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 58))

    /**
     * Index 59; FeatureComponent.getTypefaces returns it after a null check.
     */
    val typefacesProvider: Provider<ThemeTypefaces> = DoubleCheck.provider(SwitchingProvider<ThemeTypefaces>(appComponent, 59))

    val binding61Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 61))

    val binding62Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 62))

    val binding63Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 63))

    val binding64Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 64))

    val binding60Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 60))

    val binding66Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 66))

    val binding65Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 65))

    val binding68Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 68))

    val binding67Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 67))

    val binding70Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 70))

    val binding69Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 69))

    val binding71Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 71))

    val binding72Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 72))

    val binding74Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 74))

    val binding73Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 73))

    val binding75Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 75))

    val binding76Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 76))

    val binding77Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 77))

    val binding79Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 79))

    val binding78Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 78))

    val binding80Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 80))

    val binding82Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 82))

    val binding81Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 81))

    val binding83Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 83))

    val binding84Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 84))

    val binding86Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 86))

    val binding85Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 85))

    val binding87Provider: Provider<Any> = DoubleCheck.provider(SwitchingProvider<Any>(appComponent, 87))

    // The same bindings under the names that the Hilt bases and DependencyProvider read.
    @JvmField val delegateProvider: Provider<VennConfig> = vennConfigProvider
    /**
     * Each alias is the very Provider object of the field it names, so both names hand out one
     * cached instance; these must stay below their sources, or they would capture null.
     */
    @JvmField val sharedPreferencesProvider: Provider<VennSharedPreferences> = vennSharedPreferencesProvider
    @JvmField val themeProvider: Provider<AnalyticsTracker> = analyticsTrackerProvider
    @JvmField val themeStoreProvider: Provider<ApiClient> = apiClientProvider as Provider<ApiClient>
    @JvmField val productPageProvider: Provider<ProductStateMapper> = productStateMapperProvider
    @JvmField val experimentProvider: Provider<BasketRepository> = basketRepositoryProvider as Provider<BasketRepository>
    @JvmField val localeStoreProvider: Provider<LocaleDataStore> = localeDataStoreProvider
    @JvmField val sessionStoreProvider: Provider<LocaleResolver> = localeHostProvider
    @JvmField val imageCacheProvider: Provider<AccountStateHolder> = accountStateHolderProvider
    @JvmField val iconProvider: Provider<CustomerRepository> = customerRepositoryProvider
    @JvmField val vibrationProvider: Provider<AddressRepository> = addressRepositoryProvider
    @JvmField val cartProvider: Provider<ProductPagingRepository> = productsRepositoryProvider
    @JvmField val wishlistProvider: Provider<ProductLookup> = productLookupProvider
    @JvmField val sentryProvider: Provider<WishlistRepository> = wishlistRepositoryProvider
    @JvmField val sharedDelegateProvider: Provider<PriceCurrencyHandler> = priceCurrencyHandlerProvider
    @JvmField val wifiProvider: Provider<LoyaltyRepository> = loyaltyRepositoryProvider
    @JvmField val notificationProvider: Provider<BlogsRepository> = blogsRepositoryProvider
    @JvmField val productProvider: Provider<ImagePreferenceContext> = imagePreferenceContextProvider
    /**
     * Both dispatcher-named aliases point at index 11, so they yield the same preferences object.
     */
    @JvmField val ioDispatcherProvider: Provider<ShopifySharedPreferences> = shopifySharedPreferencesProvider
    @JvmField val mainDispatcherProvider: Provider<ShopifySharedPreferences> = shopifySharedPreferencesProvider
    @JvmField val gsonProvider: Provider<LockScreenManager> = lockScreenManagerProvider
    @JvmField val flagsProvider: Provider<OnboardingNavigator> = actionReceiverProvider
    @JvmField val galleryProvider: Provider<LoginPlugins> = loginPluginsProvider
    @JvmField val trackingProvider: Provider<InstagramPostRepository> = instagramPostRepositoryProvider
    @JvmField val audioProvider: Provider<RestockNotificationsRepository> = restockNotificationsRepositoryProvider
    /**
     * Unchecked cast of the Any-typed settings binding, index 35, to the settings repository type.
     */
    @JvmField val uploadProvider: Provider<SettingsRepository> = settingsRepositoryProvider as Provider<SettingsRepository>
    @JvmField val crashReporterProvider: Provider<FavouriteBrandsRepository> = favouriteBrandsRepositoryProvider

    /** Each activity's retained component is built from here (Hilt's ActivityRetainedComponentManager). */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = RetainedComponent.Builder(this)

    /** No module contributes to the flag, so fragments keep Hilt's getContext fix. */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call wraps the shared context in a new helper.
     */
    fun createContextHelper(): AppConstants = AppConstants(contextProvider.get() as Context)

    /**
     * Builds a new Repository on each call from a new AppContextHolder over the cached context,
     * the index 0 and index 23 preferences, and a fresh DoubleCheck.lazy over index 24, which is
     * computed on its first get and reused by that repository only.
     */
    fun createRepository(): Repository {
        return Repository(
            AppContextHolder(contextProvider.get() as Context),
            vennSharedPreferencesProvider.get() as VennSharedPreferences,
            storePreferencesProvider.get() as ShopifySharedPreferences,
            DoubleCheck.lazy(binding24Provider)
        )
    }

    /** The cached-data clearer: resets the repositories that keep server data in memory. */
    fun createCachedDataClearer(): cache.Repository = cache.Repository(
        vennConfigProvider.get(),
        setOf(
            productsRepositoryProvider.get(),
            instagramPostRepositoryProvider.get(),
            categoryRepositoryProvider.get(),
            favouriteBrandsRepositoryProvider.get(),
        ),
    )

    /**
     * Creates a new price formatter each call over the shared preferences and locale host
     * singletons.
     */
    fun createSessionStore(): PriceFormatter = PriceFormatter(
        vennSharedPreferencesProvider.get() as VennSharedPreferences,
        localeHostProvider.get() as LocaleResolver
    )

    /**
     * Builds a new endpoint each call, over the cached Retrofit instance of binding 6.
     */
    fun createApiService(): VennEndpoint {
        // The Retrofit instance is cached, but each call creates a new service and wraps it in a
        // new VennEndpoint.
        val retrofit = retrofitProvider.get() as Retrofit
        // Retrofit.create returns a proxy implementing ShopApiService and throws
        // IllegalArgumentException if the class passed is not an interface.
        return VennEndpoint(retrofit.create(ShopApiService::class.java))
    }
}
