/*
 * Chooses one of three view variants from the settings and the user's location, writes the
 * starting consent state for services, and decides whether the first consent layer must be shown.
 * initializeConsent must run before determineViewResult, because it sets the private variant field
 * that determineViewResult reads and errors without. On a first initialization, services either
 * get implicit all-accepted consents or defaults built from isEssential and userConsent. On later
 * initializations, stored services are merged with changed essential and non-essential services
 * and saved back. determineViewResult then walks an ordered chain of checks for the variant,
 * logging a cause through a LogCallback on every path that returns FIRST_LAYER.
 */
package consent5

import app.suspend.AdditionalConsentModeService
import app.ccpa.CcpaDataStore
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import app.consent7.ServicesConsentManager
import consent.data.FrameworkRegionMode
import location.LocationStore
import chat.coroutine.SuspendableHandler
import common.Holder
import crypto.settings.SettingsManager
import app.log.LogCallback
import mapper.toStorageVendor
import app.support3.StringResources
import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentService
import app.settings.ConsentSettings
import consent.merge.MergedServicesSettings
import app.storage2.ConsentStorage
import app.storage2.DeviceStorage
import strategy.CcpaStrategy
import strings.replacePlaceholder
import consent.TcfConsentService
import consent.TcfService
import time.DateTime
import view.ViewResult
import view.ViewVariant
import viewoptions.CcpaViewOptions
import viewoptions.GdprViewOptions
import viewoptions.SharedInitialViewOptions
import viewoptions.TcfViewOptions
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Decides which consent variant applies, stores the initial consents and
 * determines whether the consent UI has to be shown.
 */
internal class ConsentManager(
    private val dataFacade: ServicesConsentManager,
    private val deviceStorage: DeviceStorage,
    private val settingsLegacy: SettingsManager,
    private val locationService: LocationStore,
    private val tcf: TcfService,
    private val ccpaStrategy: CcpaStrategy,
    private val tcfStrategy: Holder,
    private val gdprStrategy: Holder,
    private val settingsOrchestrator: SuspendableHandler,
    private val additionalConsentModeService: AdditionalConsentModeService,
    private val logger: LogCallback,
) : ConsentManagerContract {

    /**
     * Every initializeConsent call assigns this, and determineViewResult errors while it is still
     * null; acceptAllImplicitly uses it only to pick its log text.
     */
    private var variant: ViewVariant? = null

    /**
     * Changes the given services in place, so callers holding the same list see status true
     * afterwards; they are then recorded with the NON_EU_REGION action and IMPLICIT origin.
     */
    internal fun acceptAllImplicitly(controllerId: String, services: List<ConsentService>) {
        services.forEach {
            val newConsent = it.consent.copy(status = true)
            it.consent = newConsent
        }

        // Runs after the loop so the facade receives services whose status is already true.
        dataFacade.updateConsents(
            controllerId = controllerId,
            services = services,
            consentAction = ConsentAction.NON_EU_REGION,
            consentType = ConsentOrigin.IMPLICIT
        )

        // With TCF enabled, a consent string is encoded from an empty input, and additional
        // consent mode is activated only when the flag is also on.
        if (settingsLegacy.settings.isTcfEnabled) {
            tcf.encodeConsentString("")
            if (settingsLegacy.isFlagEnabled()) {
                additionalConsentModeService.activate()
            }
        }

        // Only the variant picks the text. The CCPA text gets its ##us_framework## marker replaced
        // with settings.framework, and a null variant yields an empty cause.
        val cause = when (variant) {
            ViewVariant.DEFAULT -> "GDPR | Accept all implicitly cause: It is the first initialization, " +
                    "the 'Display CMP only to EU users' option is enabled and the user is not in EU"

            ViewVariant.TCF -> "TCF | Accept all non-IAB services implicitly cause: " +
                    "The 'Apply GDPR only to EU users' option is enabled " +
                    "and it is the first initialization"

            ViewVariant.CCPA -> "##us_framework## | Accept all implicitly cause: It is the first initialization"
                .replacePlaceholder(settingsLegacy.settings.framework)

            else -> ""
        }

        logger.onException(cause, null)
    }

    /**
     * Sets variant first, then takes one of two paths depending on isFirstInitialization; both
     * paths call isConsentImplicit with the freshly chosen variant.
     */
    override fun initializeConsent(controllerId: String, isFirstInitialization: Boolean) {
        val settings = settingsLegacy.settings
        val location = locationService.location

        // The CCPA branch wins over TCF: when ccpa.h is true or any framework is set, the region
        // mode alone decides between CCPA and DEFAULT, so TCF is reached only when both are off.
        // Example: a framework is set, ccpa is null and location is US with b "CA-LA"; ccpaRegion
        // falls back to defaultRegion US_CA_ONLY, and the result is CCPA.
        variant = if ((settings.ccpa?.h == true) || (settings.framework != null)) {
            val ccpaRegion = settings.ccpa?.i ?: defaultRegion
            when (ccpaRegion) {
                FrameworkRegionMode.US_ONLY -> if (location.a == "US") ViewVariant.CCPA else ViewVariant.DEFAULT
                // location.a must equal US, and location.b must equal CA or begin with CA, so both
                // "CA" and "CA-SF" count.
                FrameworkRegionMode.US_CA_ONLY -> if (location.a == "US" &&
                    (location.b == "CA" || location.b.startsWith("CA"))
                ) ViewVariant.CCPA else ViewVariant.DEFAULT

                // ALL ignores the location entirely.
                FrameworkRegionMode.ALL -> ViewVariant.CCPA
            }
        } else if (settings.isTcfEnabled) {
            ViewVariant.TCF
        } else {
            ViewVariant.DEFAULT
        }

        if (isFirstInitialization) {
            // location.b() is passed as the isUserInEu argument.
            val isConsentImplicit = isConsentImplicit(variant!!, settings, location.b())

            if (isConsentImplicit) {
                acceptAllImplicitly(controllerId, settingsLegacy.settings.services)
            } else {

                // Essential services and services whose userConsent is exactly true get status
                // true; a null userConsent counts as false. Example: a non-essential service with
                // userConsent null is saved with status false.
                val servicesToSave = settingsLegacy.settings.services
                servicesToSave.forEach { service ->
                    val consentedByUser = service.isEssential || service.userConsent == true
                    val newConsent = service.consent.copy(status = consentedByUser)
                    service.consent = newConsent
                }

                val consentAction = ConsentAction.INITIAL_PAGE_LOAD
                val consentOrigin = ConsentOrigin.IMPLICIT

                // Recorded as INITIAL_PAGE_LOAD with IMPLICIT origin, unlike the NON_EU_REGION
                // action used by acceptAllImplicitly.
                dataFacade.updateConsents(
                    controllerId = controllerId,
                    services = servicesToSave,
                    consentAction = consentAction,
                    consentType = consentOrigin
                )

                // Additional consents are cleared only when the flag is on and the service is
                // already active; unlike acceptAllImplicitly, this path never activates the
                // service.
                if (settingsLegacy.settings.isTcfEnabled) {
                    tcf.encodeConsentString("")

                    if (settingsLegacy.isFlagEnabled() && additionalConsentModeService.isActive()) {
                        additionalConsentModeService.updateAdditionalConsents(emptyList())
                    }
                }
            }

            // Runs after either consent path. When ccpa.h is set but the chosen variant is not
            // CCPA, the CCPA timestamp key is written as the string "0" and a CCPAData built from
            // 1 and three nulls is saved.
            if (settings.ccpa?.h == true && variant != ViewVariant.CCPA) {
                val ccpaInstance = ccpaStrategy.ccpa as CcpaDataStore
                (ccpaInstance.storage as ConsentStorage).securePrefs.putString("ccpa_timestamp_millis", 0L.toString())
                val emptyStringCcpa = CCPAData(1, null, null, null)
                ccpaInstance.ccpaStore.saveData(emptyStringCcpa)
            }

        } else { // is not the first initialization
            // Stays null when no stored settings data exist, which turns the implicit acceptance
            // at the end of this branch into a no-op.
            var loadedServices: MergedServicesSettings? = null
            // Computed up front because it gates both the non-essential merge below and the
            // implicit acceptance after the block.
            val isConsentImplicit = isConsentImplicit(variant!!, settings, location.b())

            val loadedSettings = dataFacade.settingsService.settings?.data
            if (loadedSettings != null) {
                loadedServices = dataFacade.buildServicesState()
                val updatedEssentialServices = loadedServices.updatedEssentialServices
                val mergedSettings = loadedServices.mergedSettings
                // Changed essential services are merged first with ESSENTIAL_CHANGE; when there
                // are none, the loaded merged services are used unchanged.
                var mergedServices = if (updatedEssentialServices.isNotEmpty()) {

                    val state = DataTransferObject.a(
                        loadedSettings,
                        mergedSettings.controllerId,
                        updatedEssentialServices,
                        ConsentAction.ESSENTIAL_CHANGE,
                        ConsentOrigin.IMPLICIT
                    )
                    dataFacade.mergeServices(controllerId, loadedServices.mergedServices, state)
                } else {
                    loadedServices.mergedServices
                }

                val nonEssentialUpdatedServices = loadedServices.updatedNonEssentialServices
                // Non-essential changes are merged as INITIAL_PAGE_LOAD only when consent is not
                // implicit. In the implicit case they go to acceptAllImplicitly after this block,
                // so a non-empty change list takes exactly one of the two paths.
                if (nonEssentialUpdatedServices.isNotEmpty() && !isConsentImplicit) {
                    val dto = DataTransferObject.a(
                        loadedSettings,
                        mergedSettings.controllerId,
                        nonEssentialUpdatedServices,
                        ConsentAction.INITIAL_PAGE_LOAD,
                        ConsentOrigin.IMPLICIT
                    )
                    // Merges on top of the result of the essential step, so both sets of changes
                    // reach the save below.
                    mergedServices = dataFacade.mergeServices(controllerId, mergedServices, dto)
                }

                val facadeSettings = dataFacade.settingsInstance
                // The facade's current services and mergedServices are combined by
                // StringResources.mergeUpdatesById, and the copy replaces the facade's settings
                // before it is stored.
                val updatedSettings = mergedSettings.copy(
                    services = StringResources.mergeUpdatesById(facadeSettings.settings.services, mergedServices)
                )
                facadeSettings.settings = updatedSettings

                // The save runs on every pass through this block, even when neither list has
                // changes.
                dataFacade.storageInstance.saveSettings(updatedSettings, mergedServices)
                // ESSENTIAL_CHANGE is processed only after the save, and only when essential
                // services actually changed.
                if (updatedEssentialServices.isNotEmpty()) {
                    dataFacade.consentsService.processConsentAction(ConsentAction.ESSENTIAL_CHANGE)
                }
            }

            // This is null when no stored data were loaded, and isNullOrEmpty then skips the call.
            val nonEssentialUpdatedServices = loadedServices?.updatedNonEssentialServices
            if (!nonEssentialUpdatedServices.isNullOrEmpty() && isConsentImplicit) {
                acceptAllImplicitly(controllerId, nonEssentialUpdatedServices)
            }
        }
    }

    /**
     * Returns NONE at once when skipCmp is set. Otherwise it requires variant to have been set,
     * builds shared options from stored timestamps, and lets the first matching check in the
     * variant's branch decide.
     */
    override fun determineViewResult(): ViewResult {
        if (settingsOrchestrator.skipCmp) return ViewResult.NONE

        val currentVariant = variant ?: error("No variant value")

        // Lazy, so the location is read only when the DEFAULT branch asks for it; the CCPA and TCF
        // branches never read it.
        val userLocation by lazy {
            locationService.location
        }

        val settings = settingsLegacy.settings
        val timestampRenewConsent = settings.renewConsentsTimestampInSeconds
        // Seconds become milliseconds, so 5000 seconds give 5000000.
        val renewTimeInMillis = timestampRenewConsent?.toLong()?.times(1000)
        val latestConsentTimestamp = deviceStorage.latestConsentTimestamp()
        // A missing key, or any text other than "true" in any letter case, gives false.
        val consentRequiredForTimestamp =
            (deviceStorage as ConsentStorage).securePrefs.getString("user_action_required", null)?.toBoolean() ?: false

        // True only when a consent timestamp exists and the stored user_action_required value is
        // true.
        val isFirstTimeVisitor = latestConsentTimestamp != null && consentRequiredForTimestamp

        // Passes only when now is after the renew time and the latest consent is before it; a
        // missing consent timestamp counts as 0. Example: renew time 5000000 ms, consent at
        // 4000000 and a current time past 5000000 give true.
        val isRenewConsentTimePassed = if (renewTimeInMillis != null) {
            val latestConsentTime = deviceStorage.latestConsentTimestamp() ?: 0L
            val now = DateTime().timestamp()
            now > renewTimeInMillis && latestConsentTime < renewTimeInMillis
        } else {
            false
        }

        val sharedViewOptions = SharedInitialViewOptions(isFirstTimeVisitor, isRenewConsentTimePassed)

        // gdprStrategy.c is cast once here and used by both the DEFAULT and the TCF branch.
        val gdprStorage = gdprStrategy.c as DeviceStorage

        val viewResult = when (currentVariant) {
            ViewVariant.DEFAULT -> {
                val gdprViewOptions = GdprViewOptions(
                    settingsGDPR = settings.gdpr,
                    isUserInEu = userLocation.b(),
                    sharedOptions = sharedViewOptions
                )

                val isOnlyInEuAndNotEu =
                    settings.gdpr?.displayCmpOnlyToEUUsers == true && !gdprViewOptions.isUserInEu
                val showCmpForFirstTimeVisitors = gdprStorage.latestConsentTimestamp() == null
                // A missing or zero reshowCmpInMonths disables the month-based renewal.
                val renewCmpTimeInMonths = settings.gdpr?.reshowCmpInMonths ?: 0
                val latestConsent = gdprStorage.latestConsentTimestamp()
                // Example: with reshowCmpInMonths 6, this passes once now is later than the
                // consent time plus six calendar months.
                val renewCmpTimePassed = if (renewCmpTimeInMonths != 0 && latestConsent != null) {
                    val latestConsentPlusMonths = DateTime(latestConsent).plus(
                        Calendar.MONTH,
                        renewCmpTimeInMonths
                    )
                    val now = DateTime()
                    now > latestConsentPlusMonths
                } else {
                    false
                }

                when {
                    // Order matters: manual resurface comes first, then the EU-only exclusion. A
                    // non-EU user under the EU-only option therefore gets NONE, even on a first
                    // visit or after a version change.
                    gdprViewOptions.sharedOptions.manualResurface -> {
                        val cause = "SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered"
                        (gdprStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    isOnlyInEuAndNotEu -> ViewResult.NONE
                    showCmpForFirstTimeVisitors -> {
                        val cause =
                            "SHOW_CMP cause: [GDPR] This user has not yet provided consent"
                        (gdprStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    renewCmpTimePassed -> {
                        val cause =
                            "SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed"
                        (gdprStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    gdprViewOptions.sharedOptions.versionChangeRequiresReshow -> {
                        val cause = "SHOW_CMP cause: Settings version has changed"
                        (gdprStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    else -> ViewResult.NONE
                }
            }

            ViewVariant.CCPA -> {
                val ccpaViewOptions = CcpaViewOptions(
                    ccpaSettings = settings.ccpa,
                    framework = settings.framework,
                    sharedOptions = sharedViewOptions
                )

                // The loaded data's c value, when exactly false, returns NONE once the manual and
                // version checks have not matched.
                val consent = (ccpaStrategy.ccpa as CcpaDataStore).loadCcpaData()

                val ccpaStorage = ccpaStrategy.deviceStorage as ConsentStorage
                // Any failure reading or parsing the stored millis, such as non-numeric text,
                // counts as a missing value and makes showFirstTimeVisitor true.
                val timeToShowFirstLayer: Long? = try {
                    ccpaStorage.securePrefs.getString("ccpa_timestamp_millis", null)?.toLong()
                } catch (e: Throwable) {
                    null
                }

                val showFirstTimeVisitor = timeToShowFirstLayer == null

                val cmpSettings = ccpaViewOptions.ccpaSettings
                // Only a j value of exactly true enables showing the CMP on a first visit; null
                // counts as off.
                val showCmpOnFirstVisit = cmpSettings?.j == true

                when {
                    ccpaViewOptions.sharedOptions.manualResurface -> {
                        val cause = "SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered"
                        (ccpaStrategy.logger as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    ccpaViewOptions.sharedOptions.versionChangeRequiresReshow -> {
                        val cause = "SHOW_CMP cause: Settings version has changed"
                        (ccpaStrategy.logger as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    // Checked before the first-visit and resurface checks, so both are skipped
                    // when c is false; a null c falls through to them.
                    consent.c == false -> {
                        ViewResult.NONE
                    }

                    showFirstTimeVisitor && showCmpOnFirstVisit -> {
                        val cause = "SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization"
                            .replacePlaceholder(ccpaViewOptions.framework)
                        (ccpaStrategy.logger as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    // The days values of now and of the stored time must differ by more than k.
                    // With k 30, a difference of 31 shows the CMP and 30 does not.
                    cmpSettings?.k != null && timeToShowFirstLayer != null -> {
                        val resurfaceTimePassed =
                            DateTime().days - DateTime(timeToShowFirstLayer).days > cmpSettings.k

                        if (resurfaceTimePassed) {
                            val cause =
                                "SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed"
                                    .replacePlaceholder(ccpaViewOptions.framework)
                            (ccpaStrategy.logger as LogCallback).onException(cause, null)

                            ViewResult.FIRST_LAYER
                        } else {
                            ViewResult.NONE
                        }
                    }

                    else -> {
                        ViewResult.NONE
                    }
                }
            }

            ViewVariant.TCF -> {
                // The branch needs the concrete TcfConsentService for its stored vendors, enabled
                // vendors, tcModel and settings, so any other TcfService fails here with a cast
                // error.
                val tcfImpl = tcf as TcfConsentService

                // A selected vendor is missing from storage or declares purposes the stored vendor does not cover
                val vendorsChanged = tcfImpl.getSettings()!!.X && tcfImpl.getEnabledVendors().any { vendor ->
                    val storedVendor = tcfImpl.storedVendors[vendor.d]
                    // Each of the stored vendor's a, b and c collections must contain every entry
                    // of the current vendor's. A superset still counts as unchanged: stored {1,2}
                    // against current {1} is no change.
                    if (storedVendor != null) {
                        val currentVendor = vendor.toStorageVendor()
                        !(storedVendor.a.containsAll(currentVendor.a) &&
                                storedVendor.b.containsAll(currentVendor.b) &&
                                storedVendor.c.containsAll(currentVendor.c))
                    } else {
                        true
                    }
                }

                // With Y on, this is true when any enabled vendor's d is absent from the stored
                // keys. vendorsChanged also catches missing vendors when X is on, and it is
                // checked first.
                val newVendor = tcfImpl.getSettings()!!.Y && tcfImpl.getEnabledVendors()
                    .map { it.d }
                    .any { !tcfImpl.storedVendors.keys.contains(it) }

                // Reads the same gdprStorage as the DEFAULT branch, so a consent stored there also
                // ends first-visit status here.
                val firstTimeVisitor = gdprStorage.latestConsentTimestamp() == null

                // The timestamp is read but its value is not used
                if (tcfImpl.getSettings()!!.W) {
                    tcfImpl.storageInstance.latestConsentTimestamp()
                }

                val resurfaceSettings = tcfImpl.getSettings()!!
                // tcModel must be non-null at this point; its version is only passed into
                // TcfViewOptions.
                val tcModelVersion = tcfImpl.tcModel!!.version

                // Compares the configured ATP ids with the ids of the stored additional consent string
                val additionalConsentModeChange = if (tcfImpl.getSettings()?.h0 == false) {
                    false
                } else {
                    // Only an h0 of exactly false disables the check. Stored ids come from
                    // splitting acString on "2~", "dv.", "." and "~" and keeping the numeric
                    // parts, so "2~1.5.3" yields 1, 5 and 3, which equals a selection of 3, 1, 5
                    // after sorting. A null g0 and a null acString compare as equal empty lists.
                    val selectedIds = tcfImpl.getSettings()?.g0?.sorted() ?: emptyList()
                    val additionalConsentString = tcfImpl.additionalConsentModeService.acString
                    val storedIds = (additionalConsentString ?: "")
                        .split("2~", "dv.", ".", "~")
                        .mapNotNull { it.toIntOrNull() }
                    selectedIds != storedIds.sorted()
                }

                // The same W value also gates the timestamp read above and the age check below.
                val resurfaceUi = resurfaceSettings.W

                val tcfViewOptions = TcfViewOptions(
                    vendorsChanged,
                    newVendor,
                    firstTimeVisitor,
                    resurfaceUi,
                    tcModelVersion,
                    additionalConsentModeChange,
                    sharedViewOptions
                )

                // Checks run in this order: manual resurface, version change, first visit, changed
                // vendors, new vendors, consent age and finally ATP changes.
                when {
                    tcfViewOptions.sharedOptions.manualResurface -> {
                        val cause = "SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered"
                        (tcfStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    tcfViewOptions.sharedOptions.versionChangeRequiresReshow -> {
                        val cause = "SHOW_CMP cause: Settings version has changed"
                        (tcfStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    firstTimeVisitor -> {
                        val cause =
                            "SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)"
                        (tcfStrategy.b as LogCallback).onException(cause, null)
                        ViewResult.FIRST_LAYER
                    }

                    else -> {
                        if (vendorsChanged) {
                            val cause =
                                "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis"
                            (tcfStrategy.b as LogCallback).onException(cause, null)
                            ViewResult.FIRST_LAYER
                        } else if (newVendor) {
                            val cause = "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL"
                            (tcfStrategy.b as LogCallback).onException(cause, null)
                            ViewResult.FIRST_LAYER
                        } else {
                            // Read from tcfStrategy.c, a different holder from the gdprStorage
                            // used for firstTimeVisitor.
                            val renewConsentTimestamp =
                                (tcfStrategy.c as DeviceStorage).latestConsentTimestamp()

                            if (resurfaceUi && renewConsentTimestamp != null) {

                                val renewConsentDate = DateTime(renewConsentTimestamp)
                                val millisSinceRenewConsent =
                                    DateTime().timestamp() - renewConsentDate.timestamp()
                                // TimeUnit.convert truncates, so 389 days and 23 hours count as
                                // 389 and do not reach the threshold below.
                                val daysSinceRenewConsent = TimeUnit.DAYS.convert(
                                    millisSinceRenewConsent,
                                    TimeUnit.MILLISECONDS
                                ).toInt()

                                if (daysSinceRenewConsent >= 390) {
                                    val cause =
                                        "SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed"
                                    (tcfStrategy.b as LogCallback).onException(cause, null)

                                    ViewResult.FIRST_LAYER
                                } else {
                                    if (additionalConsentModeChange) {
                                        val cause = "SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed"
                                        (tcfStrategy.b as LogCallback).onException(cause, null)
                                        ViewResult.FIRST_LAYER
                                    } else {
                                        ViewResult.NONE
                                    }
                                }
                            } else {
                                // The ATP comparison also runs when resurfaceUi is off or no
                                // timestamp exists, so it can show the CMP regardless of W.
                                if (additionalConsentModeChange) {
                                    val cause = "SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed"
                                    (tcfStrategy.b as LogCallback).onException(cause, null)
                                    ViewResult.FIRST_LAYER
                                } else {
                                    ViewResult.NONE
                                }
                            }
                        }
                    }
                }
            }
        }

        return viewResult
    }

    /**
     * skipCmp forces implicit consent for every variant. Otherwise DEFAULT is implicit only for
     * non-EU users under the EU-only option, CCPA always is, and TCF is when the TCF service
     * reports that consent is not required.
     */
    internal fun isConsentImplicit(
        variant: ViewVariant,
        settings: ConsentSettings,
        isUserInEu: Boolean
    ): Boolean {
        if (settingsOrchestrator.skipCmp) return true

        return when (variant) {
            ViewVariant.DEFAULT -> settings.gdpr?.displayCmpOnlyToEUUsers == true && !isUserInEu
            ViewVariant.CCPA -> true
            ViewVariant.TCF -> !tcf.isConsentRequired()
        }
    }

    companion object {
        /**
         * Used when ccpa or its i value is null, so a framework set without region settings limits
         * CCPA to users whose location.a is US and whose location.b begins with CA.
         */
        val defaultRegion = FrameworkRegionMode.US_CA_ONLY
    }
}
