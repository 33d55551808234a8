package app.di

import android.content.Context
import app.coroutine.state.ShopifySharedPreferences
import app.coroutine.state.UserPreferences
import app.interceptor.AuthInterceptor
import app.interceptor.CacheControlInterceptor
import app.interceptor.LockStatusInterceptor
import app.interceptor.VennHeadersInterceptor
import app.network2.LoadResultCallAdapterFactory
import app.passcode.LockScreenManager
import app.startup2.ThemeTypefaces
import auth.FirebaseTokenProvider
import com.dorravex.android.R
import com.dorravex.model.shared.defaultJson
import com.google.firebase.auth.FirebaseAuth
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import helper.StringHelper
import java.io.File
import locale.LocaleDataStore
import okhttp3.Cache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import preferences.VennSharedPreferences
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

    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
        0 -> UserPreferences(context().getSharedPreferences("VENN_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        2 -> ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.analyticsModule)
        6 -> Retrofit.Builder()
            .baseUrl(context().getString(R.string.base_url))
            .client(okHttpClient())
            .addCallAdapterFactory(LoadResultCallAdapterFactory())
            .addConverterFactory(defaultJson.asConverterFactory("application/json".toMediaType()))
            .build()
        9 -> LocaleDataStore(context())
        11, 23 -> ShopifySharedPreferences(context().getSharedPreferences("SHOPIFY_SHARED_PREFERENCES", Context.MODE_PRIVATE))
        59 -> ThemeTypefaces(context())
        else -> throw AssertionError(id)
    } as T

    private fun context(): Context = appComponent.contextProvider.get() as Context

    /**
     * The platform server's client: the app's headers (store, country, language), the Firebase
     * token, the lock headers read off every answer, and the cache-control rewrite for the HTTP
     * cache.
     */
    private fun okHttpClient(): OkHttpClient {
        val context = context()
        val vennSharedPreferences = appComponent.vennSharedPreferencesProvider.get() as VennSharedPreferences
        return OkHttpClient.Builder()
            .cache(Cache(File(context.cacheDir, "http_cache"), 10L * 1024 * 1024))
            .addInterceptor(
                VennHeadersInterceptor(
                    StringHelper(context),
                    appComponent.localeDataStoreProvider.get() as LocaleDataStore,
                    appComponent.shopifySharedPreferencesProvider.get() as ShopifySharedPreferences,
                    vennSharedPreferences
                )
            )
            .addInterceptor(
                AuthInterceptor(FirebaseTokenProvider(vennSharedPreferences.preferences, FirebaseAuth.getInstance()))
            )
            .addInterceptor(LockStatusInterceptor(LockScreenManager(vennSharedPreferences)))
            .addNetworkInterceptor(CacheControlInterceptor())
            .build()
    }
}
