package app.consent7

import app.collections.mapLazily
import app.consents.ConsentsService
import app.log.LogCallback
import app.settings.ConsentAction
import app.settings.ConsentOrigin
import app.settings.ConsentService
import app.settings.LabelExtractor
import app.settings.LegacyConsentHistoryEntry
import app.settings7.SettingsProcessor
import app.storage2.DeviceStorage
import app.suspend.AdditionalConsentModeService
import app.support3.StringResources
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import consent.TcfService
import consent.merge.MergedServicesSettings
import crypto.settings.SettingsManager

/**
 * Class responsible to make consent based operations. Internal class.
 *
 * @property [consentsService] - Instance of ConsentsService, used to process consent updates based on consent action.
 * @property [settingsInstance] - Instance of SettingsManager, used to obtain SDK settings.
 * @property [storageInstance] - Instance of DeviceStorage, used to obtain device's storage for storing consent-based data.
 */
internal class ServicesConsentManager(
    val consentsService: ConsentsService,
    val settingsInstance: SettingsManager,
    val settingsService: SettingsProcessor,
    val storageInstance: DeviceStorage,
    tcfInstance: TcfService,
    additionalConsentModeService: AdditionalConsentModeService,
    logger: LogCallback
) {
    companion object

    /**
     * Updates consents for a list of consent services.
     *
     * @param [controllerId] The controller ID.
     * @param [services] The list of consent services for which consents are being updated.
     * @param [consentAction] The action associated with the consent updates.
     * @param [consentType] The type of the consent update.
     *
     * @see ConsentService
     * @see ConsentOrigin
     */
    fun updateConsents(
        controllerId: String,
        services: List<ConsentService>,
        consentAction: ConsentAction,
        consentType: ConsentOrigin
    ) {
        // Without settings data nothing happens: no merge, no save and no consent action is
        // processed.
        settingsService.settings?.data?.let { settings ->
            val dto = DataTransferObject.a(
                settings,
                settingsInstance.settings.controllerId,
                services,
                consentAction,
                consentType
            )
            // The merge compares against the controllerId argument, while the dto is built from
            // the stored settings' controllerId.
            val updatedStorage = mergeServices(controllerId, services, dto)
            val existingStorageSchema = settingsInstance.settings.services
            val combinedStorageSchema = StringResources.mergeUpdatesById(
                existingStorageSchema,
                updatedStorage,
            )
            // Each service keeps only its newest 3 history entries, e.g. entries 1 to 5 become 3,
            // 4, 5.
            val fineTrimmedStorage = combinedStorageSchema.map {
                if (it.consent.history.size > 3) {
                    val servicesFineTrimmedHistory = it.consent.copy(history = it.consent.history.takeLast(3))
                    it.copy(consent = servicesFineTrimmedHistory)
                } else {
                    it
                }
            }

            // The in-memory settings must be updated first, because the save below reads
            // getSettings() again.
            settingsInstance.settings = settingsInstance.settings.copy(services = fineTrimmedStorage)

            storageInstance.saveSettings(settingsInstance.settings, fineTrimmedStorage)
            consentsService.processConsentAction(consentAction)
                // The user-action-required flag is reset for every action except
                // INITIAL_PAGE_LOAD, after the action is processed.
                if (consentAction != ConsentAction.INITIAL_PAGE_LOAD) {
                    storageInstance.resetUserActionRequired()
                }
        }
    }


    /**
     * Merges the services from the settings with the consents stored on the device.
     */
    fun buildServicesState(): MergedServicesSettings {
        val controllerConsents = storageInstance.storageSettings
        val settings = settingsInstance.settings
        val essentials = settings.services.filter { it.isEssential }

        val mappedEssentialServices = essentials.mapLazily(LabelExtractor)

        val revokedConsents = ArrayList<ConsentService>()
        // An essential service with a stored record is always forced to status true. If its stored
        // status is false, it is also reported in revokedConsents.
        val essentialMerged: List<ConsentService> = mappedEssentialServices.map { service ->
            val serviceFromTs = controllerConsents.d.find { it.b == service.id }

            // An essential service without a stored record is returned unchanged from settings.
            if (serviceFromTs != null) {
                val updated = service.copy(consent = service.consent.copy(
                    status = true,
                    history = serviceFromTs.a.map { it.a() }.takeLast(3)),
                storedId = serviceFromTs.c)

                if (!serviceFromTs.d) revokedConsents.add(updated)

                updated
            } else service
        }

        val nonEssentials = ArrayList<ConsentService>()
        for (item in settings.services) {
            if (!item.isEssential) {
                nonEssentials.add(item)
            }
        }

        val mappedServices = nonEssentials.mapLazily(LabelExtractor)

        // Services without stored consents are collected separately
        val newServices = ArrayList<ConsentService>()
        val nonEssentialMerged: List<ConsentService> = mappedServices.mapNotNull { service ->
            val serviceFromTs = controllerConsents.d.find { it.b == service.id }

            // Services without a stored record are left out of this list and collected in
            // newServices, so they appear only once in the merged result.
            if (serviceFromTs == null) {
                newServices.add(service)
                return@mapNotNull null
            }

            service.copy(
                consent = service.consent.copy(
                status = serviceFromTs.d,
                history = serviceFromTs.a.map { it.a() }.takeLast(3)),
                storedId = serviceFromTs.c)
        }
        // The order is fixed: essentials first, then stored non-essentials, then new services.
        val updatedMerged = ArrayList<ConsentService>().apply {
            addAll(essentialMerged)
            addAll(nonEssentialMerged)
            addAll(newServices)
        }


        val storedControllerId = controllerConsents.a

        return MergedServicesSettings(
            updatedMerged,
            settings.copy(controllerId = storedControllerId.ifBlank {
                settings.controllerId
            }),
            revokedConsents,
            newServices
        )
    }


    /**
     *  Merges consent-related data from the payload and the device's storage for a set of services.
     *
     * @param [controllerId] The controller ID.  - The controller ID in the returned payload should match the stored controller ID;
     *      otherwise, the consent history is considered to be for a different controller ID
     *      and the old consent history should be removed, and the new set should be stored.
     */
    fun mergeServices(
        controllerId: String,
        allServices: List<ConsentService>,
        payload: DataTransferObject
    ): List<ConsentService> {

        val updatedServices = ArrayList<ConsentService>(allServices.size)

        allServices.forEach { newService ->
            val payloadConfig = payload.d.indexOfFirst { it.a == newService.id }

            // Storage is read again for every service in the loop.
            val lastControllerConsents = storageInstance.storageSettings

            val storedRecords = lastControllerConsents.d.find { it.b == newService.id }

            // indexOfFirst gives -1 when the payload has no entry for this service, and then the
            // service passes through unchanged.
            if (payloadConfig <= -1) {
                updatedServices.add(newService)
                return@forEach
            }

            //Maintain max 3 consent-history entries
            val newHistory = ArrayList<LegacyConsentHistoryEntry>().apply {
                this.addAll(newService.consent.history)
                // Scaled by 1000, e.g. 1700000000 becomes 1700000000000, to compare against stored
                // timestamps below.
                val historyDto = payload.e.times(1000)
                val newEntry = LegacyConsentHistoryEntry(
                    payload.b.a,
                    payload.d[payloadConfig].c,
                    payload.b.b,
                    payload.c.c,
                    historyDto
                )

                // The new entry is appended last, so takeLast(3) always keeps it. For example, 3
                // existing entries plus 1 new one drop the oldest.
                this.add(newEntry)
            }.takeLast(3)

            // This is never empty and is always the payload entry just built.
            val lastConsentHistoryItem = newHistory.last()

            // With no stored history this is 0, so a positive new timestamp counts as newer than
            // storage.
            val storedItemsLastway = storedRecords?.a?.lastOrNull()?.e ?: 0L
            val controllerAreSame = controllerId == lastControllerConsents.a
            val latestItemFound = storedItemsLastway >= lastConsentHistoryItem.timestampInMillis

            // The payload entry wins if the controller changed, there is no stored record, or
            // storage is older. On equal timestamps storage wins.
            if (!controllerAreSame || storedRecords == null || !latestItemFound) {
                val updatedService = newService.copy(
                    consent = newService.consent.copy(
                        history = newHistory,
                        status = lastConsentHistoryItem.status
                    )
                )
                updatedServices.add(updatedService)
                return@forEach
            }


            // Stored history and status replace the payload entry, again capped at 3 entries.
            val legacyHistories = storedRecords.a.map { it.a() }
            val trimmed = legacyHistories.takeLast(3)

            val updatedService = newService.copy(
                consent = newService.consent.copy(
                    history = trimmed,
                    status = storedRecords.d
                )
            )
            updatedServices.add(updatedService)

        }

        return updatedServices
    }
}
