/*
 * Builds FeatureComponent's activity-level objects by index: 0 returns the activity, 1 a new
 * LinkActionHandler, 2 a new CommonDialogs, and any other index throws AssertionError. get caches
 * nothing itself, so FeatureComponent's wrappers keep one instance each.
 */
package app.di

import androidx.fragment.app.FragmentActivity
import config.VennConfig
import dialogs.CommonDialogs
import app.navigation.LinkActionHandler
import preferences.VennSharedPreferences
import app.coroutine.state.ShopifySharedPreferences

class LazyInstanceProvider(
    private val appComponent: AppComponent,
    private val featureComponent: FeatureComponent,
    private val index: Int
) : dagger.internal.Provider<Any> {
    override fun get(): Any =
        when (index) {
            0 -> featureComponent.activity
            // Each handler gets its own new router, api service, context helper and startup data
            // source.
            1 -> LinkActionHandler(
                appComponent.vennConfigProvider.get() as VennConfig,
                featureComponent.activityProvider.get() as FragmentActivity,
                featureComponent.createRouter(),
                appComponent.localeHostProvider.get() as LocaleResolver,
                appComponent.createApiService(),
                appComponent.vennSharedPreferencesProvider.get() as VennSharedPreferences,
                appComponent.createContextHelper(),
                featureComponent.createDataSource(),
                appComponent.shopifySharedPreferencesProvider.get() as ShopifySharedPreferences
            )
            2 -> CommonDialogs(
                featureComponent.activityProvider.get() as FragmentActivity,
                appComponent.vennConfigProvider.get() as VennConfig
            )
            else -> throw AssertionError(index)
        }
}
