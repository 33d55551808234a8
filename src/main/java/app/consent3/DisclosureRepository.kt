/*
 * Contract for loading consent disclosures from a URL through callbacks, and for reading the
 * current settings.
 */
package app.consent3

import app.settings.SettingsData
import callbacks.DispatchingLambda
import callbacks.ErrorLambda

interface DisclosureRepository {
    fun fetchDisclosures(
        cookieInfoURL: String,
        onSuccess: DispatchingLambda,
        onError: ErrorLambda,
    )

    fun getSettings(): SettingsData?
}
