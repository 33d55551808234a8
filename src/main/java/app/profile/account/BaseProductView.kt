package app.profile.account

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.di.ViewComponentImpl
import com.dorravex.android.feature.profile.accountdetails.views.PhoneNumberView
import config.VennConfig
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * PhoneNumberView's injecting base: a FrameLayout that fills the view's config, preferences and
 * locale store from the view component before the subclass's own init runs (not in edit mode).
 */
abstract class BaseProductView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), GeneratedComponentManager<Any> {
    private var componentManager: ViewComponentManager? = null
    private var injected = false

    init {
        inject()
    }

    fun inject() {
        if (injected || isInEditMode) return
        injected = true
        val component = generatedComponent() as ViewComponentImpl
        val view = this as PhoneNumberView
        view.vennConfig = component.appComponent.vennConfigProvider.get() as VennConfig
        view.vennSharedPreferences = component.appComponent.vennSharedPreferencesProvider.get()
        view.localeDataStore = component.appComponent.localeDataStoreProvider.get()
    }

    override fun generatedComponent(): Any =
        (componentManager ?: ViewComponentManager(this, false).also { componentManager = it }).generatedComponent()
}
