package app.di

import android.content.Context

import activityinject.ActivityInjector
import androidx.fragment.app.FragmentActivity
import config.VennConfig
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import componentinject.ActivityViewEntryPoint
import dagger.hilt.internal.GeneratedComponent
import datasource.DataSource
import hostactivity.AppActivity
import dagger.internal.LazyClassKeyMap
import dagger.internal.SingleCheck
import javax.inject.Provider
import dagger.internal.DoubleCheck
import locale.LocaleDataStore
import dagger.internal.MapBuilder
import router.ActionReceiver
import app.theme.mapping.Router
import app.coroutine.state.ShopifySharedPreferences
import app.startup2.SplashEvent
import app.main.TabEvent
import ui.ProductList
import app.startup2.ThemeTypefaces
import viewmodel.ViewModelComponentBuilder

/**
 * Activity-level component providing the activity, routing and view model bindings.
 */
class FeatureComponent(
    val appComponent: AppComponent,
    val retainedComponent: RetainedComponent,
    val activityModule: io.sentry.hints.i_2,
    val activity: AppActivity
) : TabEvent, SplashEvent, ProductList, ActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, ActivityViewEntryPoint, GeneratedComponent {
    val featureComponent: FeatureComponent = this
    /**
     * SingleCheck defers reading the activity until first use; the two DoubleCheck wrappers
     * keep one handler and one dialogs instance for this component.
     */
    val activityProvider: Provider<Any?> = SingleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 0))
    val linkActionHandlerProvider: Provider<Any?> = DoubleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 1))
    val commonDialogsProvider: Provider<Any?> = DoubleCheck.provider(LazyInstanceProvider(appComponent, featureComponent, 2))

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // 44 must stay equal to the number of put calls below so the map is sized for every key.
        val builder = MapBuilder.newMapBuilder<String, Boolean>(44)
        val enabled = true
        // Each key is stored with the value true; adding or removing a key means changing the
        // expected size of 44 above to match.
        builder.put("Vg.g", enabled)
        builder.put("Qg.s", enabled)
        builder.put("Tg.o", enabled)
        builder.put("Ng.G", enabled)
        builder.put("Ug.l", enabled)
        builder.put("of.H", enabled)
        builder.put("sf.v", enabled)
        builder.put("uf.p", enabled)
        builder.put("xf.k", enabled)
        builder.put("yf.i", enabled)
        builder.put("Af.Q", enabled)
        builder.put("Bf.p", enabled)
        builder.put("Mf.a", enabled)
        builder.put("Fg.v", enabled)
        builder.put("Jf.e", enabled)
        builder.put("Uf.c", enabled)
        builder.put("ag.k", enabled)
        builder.put("qg.s", enabled)
        builder.put("eg.P", enabled)
        builder.put("jg.m", enabled)
        builder.put("lg.s", enabled)
        builder.put("og.Y", enabled)
        builder.put("rg.m", enabled)
        builder.put("oh.x", enabled)
        builder.put("Yg.l", enabled)
        builder.put("Eg.Y", enabled)
        builder.put("vg.k", enabled)
        builder.put("xg.w", enabled)
        builder.put("Ag.w", enabled)
        builder.put("Dg.e0", enabled)
        builder.put("oi.e", enabled)
        builder.put("Ig.G", enabled)
        builder.put("dh.n", enabled)
        builder.put("Zg.n", enabled)
        builder.put("Wg.L", enabled)
        builder.put("Lf.q", enabled)
        builder.put("zh.S", enabled)
        builder.put("eh.j", enabled)
        builder.put("bh.s", enabled)
        builder.put("Hg.D", enabled)
        builder.put("ph.l", enabled)
        builder.put("gh.r", enabled)
        builder.put("hh.L", enabled)
        builder.put("kh.v", enabled)
        val keys = builder.build()
        // The keys are the view models' class names, looked up by the class Hilt is asked for.
        val keyMap = LazyClassKeyMap.of(keys)
        val retained = retainedComponent
        val app = appComponent
        val componentBuilder = ViewModelComponentBuilder(app, retained, false)
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, componentBuilder)
    }

    fun createDataSource(): DataSource {
        val app = appComponent
        // Uses the application context from the analytics module, not the activity, so the data
        // source does not hold on to the activity.
        val context: Context = app.analyticsModule.applicationContext
        // Called with the context before it is passed on; its result is not used, so only its
        // effect on the argument matters here.
        io.channel.com.bumptech.glide.c_2.v(context)
        val localeDataStore = app.localeDataStoreProvider.get() as LocaleDataStore
        val preferences = app.shopifySharedPreferencesProvider.get() as ShopifySharedPreferences
        return DataSource(context, localeDataStore, preferences)
    }

    fun getRouter(): Router = createRouter()

    /**
     * Every call builds a new Router; getRouter and LinkActionHandler each get their own instance.
     */
    fun createRouter(): Router = Router(
        activityProvider.get() as FragmentActivity,
        appComponent.vennConfigProvider.get() as VennConfig,
        appComponent.actionReceiverProvider.get() as ActionReceiver,
        appComponent.createContextHelper()
    )

    fun getTypefaces(): ThemeTypefaces {
        val typefaces = appComponent.typefacesProvider.get() as ThemeTypefaces
        // Checked the same way as the context in createDataSource before the typefaces are
        // returned.
        io.channel.com.bumptech.glide.c_2.v(typefaces)
        return typefaces
    }
}
