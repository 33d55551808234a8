package app.di

import android.content.Context


import securestorage.AppContextHolder
import app.fcm.PlatformBridge
import app.di.ComponentHolder
import componentinject.AppEntryPoint
import app.pricing.PriceFormatter
import dagger.hilt.internal.GeneratedComponent
import constants.AppConstants
import dagger.hilt.android.internal.modules.ApplicationContextModule
import retrofit2.Retrofit
import app.network.VennEndpoint
import dagger.internal.DelegateFactory
import dagger.internal.SingleCheck
import javax.inject.Provider
import dagger.internal.DoubleCheck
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
    analyticsModule: ApplicationContextModule,
    appModule: PlaceholderHolder,
    verificationModule: PlatformBridge
) : LocaleResolver, ComponentHolder, PriceFormatter, AppEntryPoint, GeneratedComponent {
    /**
     * Holds every singleton binding as a numbered provider; the number picks what that provider
     * builds, so indices must not be reused or renumbered.
     */
    val appComponent: AppComponent = this

    val appModule: PlaceholderHolder = appModule

    val analyticsModule: ApplicationContextModule = analyticsModule

    val verificationModule: PlatformBridge = verificationModule

    /**
     * Providers are created in declaration order, so a binding can only refer to providers
     * declared above it unless it goes through a DelegateFactory.
     */
    val contextProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 2))

    val binding1Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 1))

    val vennSharedPreferencesProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 0))

    val binding10Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 10))

    val localeDataStoreProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 9))

    val shopifySharedPreferencesProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 11))

    val binding13Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 13))

    val binding12Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 12))

    val binding14Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 14))

    val binding8Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 8))

    val binding15Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 15))

    val binding7Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 7))

    val retrofitProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 6))

    val binding5Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 5))

    val binding16Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 16))

    val binding4Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 4))

    val binding19Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 19))

    val binding18Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 18))

    val binding22Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 22))

    val storePreferencesProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 23))

    /**
     * Left empty at this point because bindings declared further down depend on it; init fills it
     * once those providers exist.
     */
    val vennConfigProvider: DelegateFactory<Any?> = DelegateFactory()

    val binding31Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 31))

    val binding30Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 30))

    val binding29Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 29))

    val binding32Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 32))

    val binding28Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 28))

    val binding27Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 27))

    /**
     * Also filled in init, for the same reason as vennConfigProvider.
     */
    val binding20Provider: DelegateFactory<Any?> = DelegateFactory()

    val binding34Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 34))

    val binding33Provider: Provider<Any?> = SingleCheck.provider(SwitchingProvider<Any?>(appComponent, 33))

    val binding35Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 35))

    val binding36Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 36))

    val binding37Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 37))

    val binding38Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 38))

    val binding39Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 39))

    val binding40Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 40))

    val binding41Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 41))

    val binding42Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 42))

    val binding43Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 43))

    val binding44Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 44))

    val binding26Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 26))

    val binding45Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 45))

    val binding25Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 25))

    val binding47Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 47))

    val binding46Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 46))

    val binding49Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 49))

    val binding48Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 48))

    val binding51Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 51))

    val binding50Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 50))

    val binding53Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 53))

    val binding52Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 52))

    val binding55Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 55))

    val binding54Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 54))

    /**
     * Kept unwrapped so createRepository can decide whether to wrap it itself.
     */
    val binding24Provider: SwitchingProvider<Any?> = SwitchingProvider<Any?>(appComponent, 24)

    val localeHostProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 21))

    // Wires the delegate factories once the bindings they depend on exist.
    init {
        // Each DelegateFactory may be set only once; a second assignment throws
        // IllegalStateException, which catches double wiring.
        DelegateFactory.setDelegate(binding20Provider, DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 20)))
        // The config binding is cached like most bindings, while binding 20 is scoped.
        DelegateFactory.setDelegate(vennConfigProvider, DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 17)))
    }

    /**
     * Declared after init so it may take the wired delegates; moving it above init would give it
     * an empty delegate.
     */
    val binding3Provider: Provider<Any?> = SingleCheck.provider(SwitchingProvider<Any?>(appComponent, 3))

    val binding56Provider: Provider<Any?> = SingleCheck.provider(SwitchingProvider<Any?>(appComponent, 56))

    val actionReceiverProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 57))

    val binding58Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 58))

    val typefacesProvider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 59))

    val binding61Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 61))

    val binding62Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 62))

    val binding63Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 63))

    val binding64Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 64))

    val binding60Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 60))

    val binding66Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 66))

    val binding65Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 65))

    val binding68Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 68))

    val binding67Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 67))

    val binding70Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 70))

    val binding69Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 69))

    val binding71Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 71))

    val binding72Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 72))

    val binding74Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 74))

    val binding73Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 73))

    val binding75Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 75))

    val binding76Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 76))

    val binding77Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 77))

    val binding79Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 79))

    val binding78Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 78))

    val binding80Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 80))

    val binding82Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 82))

    val binding81Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 81))

    val binding83Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 83))

    val binding84Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 84))

    val binding86Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 86))

    val binding85Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 85))

    val binding87Provider: Provider<Any?> = DoubleCheck.provider(SwitchingProvider<Any?>(appComponent, 87))

    /**
     * Each call wraps the shared context in a new helper, passing a fixed mode of 3.
     */
    fun createContextHelper(): AppConstants = AppConstants(contextProvider.get() as Context, 3)

    fun createRepository(): Repository {
        return Repository(
            AppContextHolder(contextProvider.get() as Context),
            vennSharedPreferencesProvider.get() as VennSharedPreferences,
            storePreferencesProvider.get() as ShopifySharedPreferences,
            DoubleCheck.lazy(binding24Provider)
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

    /**
     * Builds a new endpoint each call, over the cached Retrofit instance of binding 6.
     */
    fun createApiService(): VennEndpoint {
        val retrofit = retrofitProvider.get() as Retrofit
        return VennEndpoint(retrofit.create(ShopApiService::class.java))
    }
}
