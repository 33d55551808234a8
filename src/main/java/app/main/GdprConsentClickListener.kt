/*
 * Reacts to a button press in a GDPR consent dialog, with kind choosing between the accept and
 * decline paths. Each path saves a GdprConsent through the main view model's UserPreferences and
 * flags the user as in a GDPR country in the preference store. It then sets AppsFlyer and Firebase
 * Analytics consent to match, and dismisses the dialog.
 */
package app.main

import android.content.DialogInterface
import app.coroutine.state.UserPreferences
import app.di.ConfigManager
import com.appsflyer.AppsFlyerConsent
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.dorravex.android.main.MainActivity
import com.dorravex.model.shared.GdprConsent
import storage.PreferenceStore

/** Handles the GDPR consent dialog; [kind] 0 accepts, any other value declines. */
class GdprConsentClickListener(val activity: MainActivity, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        when (kind) {
            0 -> {
                // User accepted: all consents granted.
                (activity.mainViewModel.userPreferences as UserPreferences).setGdprConsent(
                    GdprConsent(true, true, true, true),
                )
                // The userInGdprCountry flag is written as true on both accept and decline, so
                // either answer records the user as being in a GDPR country.
                PreferenceStore.putBoolean(
                    (activity.mainViewModel.userPreferences as UserPreferences).preferences,
                    "userInGdprCountry",
                    true,
                )

                // On accept, AppsFlyer only gets consent and is only started when the config holds
                // an appsFlyerConfig; with none, the SDK is left as it was.
                if ((activity.mainViewModel.vennConfig as ConfigManager).infoConfig.appsFlyerConfig != null) {
                    val appsFlyerConsent = AppsFlyerConsent.forGDPRUser(true, true)
                    AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent)
                    AppsFlyerLib.getInstance().start(activity)
                }

                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(true)

                dialogInterface.dismiss()
            }
            else -> {
                // User declined tracking.
                (activity.mainViewModel.userPreferences as UserPreferences).setGdprConsent(
                    GdprConsent(true, false, false, false),
                )
                PreferenceStore.putBoolean(
                    (activity.mainViewModel.userPreferences as UserPreferences).preferences,
                    "userInGdprCountry",
                    true,
                )
                // On decline, AppsFlyer is given a denying GDPR consent and started without
                // checking appsFlyerConfig.
                val appsFlyerConsent = AppsFlyerConsent.forGDPRUser(false, false)
                AppsFlyerLib.getInstance().setConsentData(appsFlyerConsent)
                AppsFlyerLib.getInstance().start(activity)

                // Firebase collection is switched off to match the declined consent, the reverse
                // of the accept path.
                FirebaseAnalytics.getInstance(activity).setAnalyticsCollectionEnabled(false)

                dialogInterface.dismiss()
            }
        }
    }
}
