/*
 * Fetches consent disclosures as a background task and reads the current settings.
 * fetchDisclosures hands the TaskRunner a DisclosureFetchJob that holds this repository, then
 * attaches the success and failure callbacks. When it runs, the job reads the services and
 * getSettings through this class's public members.
 */
package app.consent3

import app.attentive.AttentiveConfigBuilder
import app.consent4.VendorDataSource
import app.cookies.CookieInformationRepository
import app.dispatch3.TaskRunner
import app.settings.SettingsData
import app.tasks.TaskCallback
import callbacks.DispatchingLambda
import callbacks.ErrorLambda
import crypto.settings.SettingsManager

class CookieDisclosureRepository(
    val dispatcher: TaskRunner,
    val tcfService: VendorDataSource,
    val cookieInformationRepository: CookieInformationRepository,
    val settingsLegacy: SettingsManager,
) : DisclosureRepository {

    override fun fetchDisclosures(
        cookieInfoURL: String,
        onSuccess: DispatchingLambda,
        onError: ErrorLambda,
    ) {
        // The job reads tcfService, cookieInformationRepository and getSettings when it runs, not
        // when it is launched here.
        val task = dispatcher.launchAsync(DisclosureFetchJob(this, cookieInfoURL))
        task.addSuccessListener(TaskCallback(22, this, onSuccess))
        task.addFailureListener(TaskCallback(23, this, onError))
    }

    /**
     * Gives null when there is no current state or its payload is null. A payload or settings
     * object of another type throws ClassCastException.
     */
    override fun getSettings(): SettingsData? {
        val settings = settingsLegacy.state.current
        val settingsAttentive = settings?.payload as AttentiveConfigBuilder?
        return settingsAttentive?.settings as SettingsData?
    }
}
