/*
 * Reads the stored US Privacy consent string from device preferences and turns it into CCPAData.
 * The preferences come from plainPrefs, which requires storage to be a ConsentStorage. A missing,
 * blank or pattern-failing value is replaced by the default "1---". An invalid value is also
 * logged and deleted, so later loads fall straight to the default.
 */
package app.ccpa

import app.adapters.TypeTaggedHolder
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.ccpa.a_2
import common.toCcpaConsent
import app.log.LogCallback
import app.storage2.ConsentStorage
import app.storage2.DeviceStorage
import app.storage2.PreferenceStore
import validation.CcpaParseException
import app.validation.ValidationPatterns

class CcpaDataStore(
    val logger: LogCallback,
    val storage: DeviceStorage,
) {
    /**
     * The lambda sends messages to logger.error with no throwable attached.
     */
    val ccpaStore = a_2(
        TypeTaggedHolder((storage as ConsentStorage).plainPrefs),
        { message: String -> logger.error(message, null) },
    )

    var validityFlag: Boolean? = null

    fun loadCcpaData(): CCPAData {
        val preferences = ccpaStore.a.value as PreferenceStore
        var ccpaString: String? = preferences.getString("IABUSPrivacy_String", "")

        // A missing value falls back to "1---"; an invalid one is logged and removed first
        if (!ccpaString.isNullOrBlank()) {
            if (!ValidationPatterns.US_PRIVACY_STRING.matches(ccpaString)) {
                ccpaStore.b.invoke("Stored CCPA String is invalid: $ccpaString")
                preferences.remove("IABUSPrivacy_String")
                ccpaString = "1---"
            }
        } else {
            ccpaString = "1---"
        }

        // Each of the four characters is parsed on its own below, so any other length is rejected.
        if (ccpaString.length != 4)
            throw CcpaParseException("Cannot parse the CCPA String: $ccpaString", null)

        return try {
            CCPAData(
                ccpaString[0].toString().toInt(),
                ccpaString[1].toCcpaConsent(),
                ccpaString[2].toCcpaConsent(),
                ccpaString[3].toCcpaConsent(),
            )
        } catch (exception: IllegalArgumentException) {
            // A non-digit first character such as 'x' makes toInt throw NumberFormatException, an
            // IllegalArgumentException, which is rethrown here with the cause attached.
            throw CcpaParseException("Cannot parse the CCPA String: $ccpaString", exception)
        }
    }

}
