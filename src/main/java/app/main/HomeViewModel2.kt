package app.main

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.state.ShopifySharedPreferences
import app.di.LocaleResolver
import app.images.ClientHolder
import app.navigation.OnboardingNavigator
import app.network.VennEndpoint
import app.passcode.LockScreenManager
import app.util.event.AddressCallback
import com.usercentrics.sdk.UsercentricsServiceConsent
import config.VennConfig
import De.CustomerRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import locale.LocaleDataStore
import notification.NotificationApi
import preferences.VennSharedPreferences

/**
 * MainActivity's view model: the start state it follows (lock status, start destination, the
 * go-ahead for the main app, tab bar items and counts, detected country), the customer refresh
 * on resume and the push token. The lock status is followed for as long as the view model lives.
 */
class HomeViewModel2(
    val context: Context,
    val vennConfig: VennConfig,
    val userPreferences: VennSharedPreferences,
    val shopifySharedPreferences: ShopifySharedPreferences,
    val localeDataStore: LocaleDataStore,
    val lockScreenManager: LockScreenManager,
    val vennEndpoint: VennEndpoint,
    val onboardingNavigator: OnboardingNavigator,
    val customerRepository: CustomerRepository,
    val clientHolder: ClientHolder,
    val notificationApiHolder: NotificationApi,
    val localeResolver: LocaleResolver,
) : ViewModel() {

    val state: MutableStateFlow<ViewState> = MutableStateFlow(
        ViewState(
            lockStatus = null,
            startDestination = null,
            startMainApp = null,
            changeCloneStore = null,
            tabBarItems = emptyList(),
            basketCount = 0,
            detectedCountry = null,
            wishListCount = 0,
        )
    )

    private val consents = MutableStateFlow<List<UsercentricsServiceConsent>?>(null)

    /** The consents of the last finished consent banner; null until one has answered. */
    val usercentricsConsents: StateFlow<List<UsercentricsServiceConsent>?> = consents

    /** Set by a screen that returns to MainActivity without wanting the customer refreshed. */
    var skipResumeRefresh: Boolean = false

    /** The Shopify session decides whether a customer is signed in. */
    val accountManager: ShopifySharedPreferences
        get() = shopifySharedPreferences

    /** True when the account screen needs no sign-in first: the guest profile (and with it the login) is off, or the customer is signed in. */
    val isLoginDisabledOrLoggedIn: Boolean
        get() = !vennConfig.getInfoConfig().isGuestProfileEnabled || shopifySharedPreferences.isLoggedIn()

    init {
        viewModelScope.launch { observeLockStatus() }
        viewModelScope.launch { loadTabBarItems() }
    }

    fun setConsents(value: List<UsercentricsServiceConsent>?) {
        consents.value = value
    }

    /** The start checks are done: the main app (tab bar, pending deep link) may start. */
    fun resetStartup() {
        state.update { it.copy(startDestination = null, startMainApp = AddressCallback(StartMainApp)) }
    }

    /** Reloads the config for [source] and then asks MainActivity to restart on the new store. */
    fun resetState(source: String) {
        viewModelScope.launch { resetState(this@HomeViewModel2, source) }
    }

    /** Keeps the push token and registers it with the platform server for the signed-in customer. */
    fun updatePushToken(token: String) {
        userPreferences.setFcmToken(token)
        viewModelScope.launch { runCatching { sendUserNotification(token) } }
    }
}
