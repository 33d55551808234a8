package app.di

import android.content.Context

import java.util.Objects

import api.ApiClient
import securestorage.AppContextHolder
import app.fcm.PlatformBridge
import app.di.ComponentHolder
import componentinject.AppEntryPoint
import app.pricing.PriceFormatter
import componentmarker.ComponentMarker
import constants.AppConstants
import coremodule.CoreModule
import helpers.RememberHelpers
import http.HttpApiFactory
import inject.DelegateFactory
import inject.LazyProvider
import inject.Provider
import inject.SingleProvider
import lazyinject.ProviderDelegate
import localeprefs.LocalePreferences
import app.productcard2.PlaceholderHolder
import preferences.VennSharedPreferences
import app.api.ShopApiService
import app.coroutine.state.ShopifySharedPreferences
import viewmodel.Repository

/**
 * Application-wide component holding the singleton bindings.
 */
class AppComponent(
    analyticsModule: CoreModule,
    appModule: PlaceholderHolder,
    verificationModule: PlatformBridge
) : LocaleResolver, ComponentHolder, PriceFormatter, AppEntryPoint, ComponentMarker {
    /**
     * Holds every singleton binding as a numbered provider; the number picks what that provider
     * builds, so indices must not be reused or renumbered.
     */
    val appComponent: AppComponent = this

    val appModule: PlaceholderHolder = appModule

    val analyticsModule: CoreModule = analyticsModule

    val verificationModule: PlatformBridge = verificationModule

    /**
     * Providers are created in declaration order, so a binding can only refer to providers
     * declared above it unless it goes through a DelegateFactory.
     */
    val contextProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 2)

    val binding1Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 1)

    val vennSharedPreferencesProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 0)

    val binding10Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 10)

    val localeDataStoreProvider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 9))

    val shopifySharedPreferencesProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 11)

    val binding13Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 13)

    val binding12Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 12))

    val binding14Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 14)

    val binding8Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 8)

    val binding15Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 15)

    val binding7Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 7)

    val retrofitProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 6)

    val binding5Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 5)

    val binding16Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 16)

    val binding4Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 4))

    val binding19Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 19)

    val binding18Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 18)

    val binding22Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 22)

    val storePreferencesProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 23)

    /**
     * Left empty at this point because bindings declared further down depend on it; init fills it
     * once those providers exist.
     */
    val vennConfigProvider: DelegateFactory<Any?> = DelegateFactory()

    val binding31Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 31)

    val binding30Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 30)

    val binding29Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 29)

    val binding32Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 32)

    val binding28Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 28)

    val binding27Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 27)

    /**
     * Also filled in init, for the same reason as vennConfigProvider.
     */
    val binding20Provider: DelegateFactory<Any?> = DelegateFactory()

    val binding34Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 34)

    val binding33Provider: Provider<Any?> = LazyProvider.of(SwitchingProvider(appComponent, 33))

    val binding35Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 35)

    val binding36Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 36)

    val binding37Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 37)

    val binding38Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 38)

    val binding39Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 39)

    val binding40Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 40)

    val binding41Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 41)

    val binding42Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 42)

    val binding43Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 43)

    val binding44Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 44)

    val binding26Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 26)

    val binding45Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 45))

    val binding25Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 25)

    val binding47Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 47)

    val binding46Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 46)

    val binding49Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 49)

    val binding48Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 48))

    val binding51Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 51))

    val binding50Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 50))

    val binding53Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 53))

    val binding52Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 52))

    val binding55Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 55))

    val binding54Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 54))

    /**
     * Kept unwrapped so createRepository can decide whether to wrap it itself.
     */
    val binding24Provider: SwitchingProvider = SwitchingProvider(appComponent, 24)

    val localeHostProvider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 21))

    // Wires the delegate factories once the bindings they depend on exist.
    init {
        // Each DelegateFactory may be set only once; a second assignment throws
        // IllegalStateException, which catches double wiring.
        val delegateFactory = binding20Provider
        val provider20: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 20))
        if (delegateFactory.delegate != null)
            throw java.lang.IllegalStateException()
        else
            delegateFactory.delegate = provider20
        val vennConfigFactory = vennConfigProvider
        // The config binding is cached through RememberHelpers like most bindings, while binding
        // 20 is wrapped in SingleProvider.
        val provider17: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 17)
        if (vennConfigFactory.delegate != null)
            throw java.lang.IllegalStateException()
        else
            vennConfigFactory.delegate = provider17
    }

    /**
     * Declared after init so it may take the wired delegates; moving it above init would give it
     * an empty delegate.
     */
    val binding3Provider: Provider<Any?> = LazyProvider.of(SwitchingProvider(appComponent, 3))

    val binding56Provider: Provider<Any?> = LazyProvider.of(SwitchingProvider(appComponent, 56))

    val actionReceiverProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 57)

    val binding58Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 58)

    val typefacesProvider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 59)

    val binding61Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 61)

    val binding62Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 62)

    val binding63Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 63)

    val binding64Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 64)

    val binding60Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 60)

    val binding66Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 66)

    val binding65Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 65)

    val binding68Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 68)

    val binding67Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 67)

    val binding70Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 70)

    val binding69Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 69))

    val binding71Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 71)

    val binding72Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 72)

    val binding74Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 74)

    val binding73Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 73)

    val binding75Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 75))

    val binding76Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 76)

    val binding77Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 77)

    val binding79Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 79)

    val binding78Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 78)

    val binding80Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 80))

    val binding82Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 82)

    val binding81Provider: Provider<Any?> = SingleProvider.of(SwitchingProvider(appComponent, 81))

    val binding83Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 83)

    val binding84Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 84)

    val binding86Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 86)

    val binding85Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 85)

    val binding87Provider: Provider<Any?> = RememberHelpers.cachedProvider(appComponent, 87)

    /**
     * Each call wraps the shared context in a new helper, passing a fixed mode of 3.
     */
    fun createContextHelper(): AppConstants = AppConstants(contextProvider.get() as Context, 3)

    fun createRepository(): Repository {
        val switchingProvider = binding24Provider
        return Repository(
            AppContextHolder(contextProvider.get() as Context),
            vennSharedPreferencesProvider.get() as VennSharedPreferences,
            storePreferencesProvider.get() as ShopifySharedPreferences,
            if ((switchingProvider as Any) is ProviderDelegate<*>) (switchingProvider as Any) as ProviderDelegate<*>
            else SingleProvider(Objects.requireNonNull(switchingProvider))
        )
    }

    /**
     * Creates a new preferences object each call over the shared preferences and locale host
     * singletons.
     */
    fun createLocalePreferences(): LocalePreferences = LocalePreferences(
        vennSharedPreferencesProvider.get() as VennSharedPreferences,
        localeHostProvider.get() as LocaleHost
    )

    fun createApiService(): ApiClient {
        val retrofit = retrofitProvider.get() as HttpApiFactory
        val client = ApiClient()
        // Builds a new ApiClient each call, but the factory it comes from is the cached one for
        // binding 6.
        client.service = retrofit.create(ShopApiService::class.java)
        return client
    }
}
