package onboarding.notifications

import app.di.FragmentComponentImpl
import app.ui.base.BaseFragment

/**
 * NotificationsFragment's injecting base: once attached, its fields come from the app component
 * (config, preferences, onboarding navigator) and the activity component (the router).
 */
abstract class BasketPageFragmentBase : BaseFragment() {
    private var notificationsInjected = false

    override fun injectDependencies() {
        super.injectDependencies()
        if (!notificationsInjected) {
            notificationsInjected = true
            val component = generatedComponent() as FragmentComponentImpl
            val fragment = this as NotificationsFragment
            fragment.vennConfig = component.appComponent.vennConfigProvider.get()
            fragment.vennSharedPreferences = component.appComponent.vennSharedPreferencesProvider.get()
            fragment.onBoardingNavigation = component.appComponent.actionReceiverProvider.get()
            fragment.router = component.featureComponent.createRouter()
        }
    }
}
