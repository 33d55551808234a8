/*
 * Suspends while the view's locale data store reads the detected country.
 */
package app.profile.account

import com.dorravex.android.feature.profile.accountdetails.views.PhoneNumberView

internal suspend fun PhoneNumberLocaleLoader(view: PhoneNumberView) = view.localeDataStore.readDetectedCountry()
