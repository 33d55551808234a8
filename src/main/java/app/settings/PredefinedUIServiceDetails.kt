package app.settings

import consent.data.ExtraSettings

/**
 * A PredefinedUIServiceDetails element
 *
 * @param id The id of the PredefinedUIServiceDetails element
 * @param mainSwitchSettings The mainSwitchSettings of the PredefinedUIServiceDetails element
 * @param serviceContentSection The serviceContentSection of the PredefinedUIServiceDetails element
 * @param name The name of the PredefinedUIServiceDetails element
 * @param dataCollected The [dataCollected] of the PredefinedUIServiceDetails element
 * @param dataDistribution The dataDistribution of the PredefinedUIServiceDetails element
 * @param dataPurposes The [dataPurposes] of the PredefinedUIServiceDetails element
 * @param dataRecipients The [dataRecipients] of the PredefinedUIServiceDetails element
 * @param serviceDescription The serviceDescription of the PredefinedUIServiceDetails element
 * @param processingCompany The processingCompany of the PredefinedUIServiceDetails element
 * @param retentionPeriodDescription The retentionPeriodDescription of the PredefinedUIServiceDetails element
 * @param technologiesUsed The [technologiesUsed] of the PredefinedUIServiceDetails element
 * @param urls The urls of the PredefinedUIServiceDetails element
 * @param categoryLabel The categoryLabel of the PredefinedUIServiceDetails element
 * @param consent the consent
 * @param storageInformationContentSection storageInformationContentSection
 * @param dpsDisplayFormat DPS Display format
 * @param _legalBasis the legal basis entries
 * @param disableLegalBasis whether the legal basis is disabled
 */

data class PredefinedUIServiceDetails(
    val id: String,
    val mainSwitchSettings: PredefinedUISwitchSettings? = null,
    val serviceContentSection: List<PredefinedUIServiceContentSection>? = null,
    val name: String = "",
    val dataCollected: List<String?> = emptyList(),
    val dataDistribution: ConsentStatus? = null,
    val dataPurposes: List<String?> = emptyList(),
    val dataRecipients: List<String?> = emptyList(),
    val serviceDescription: String = "",
    val processingCompany: PredefinedUIProcessingCompany? = null,
    val retentionPeriodDescription: String = "",
    val technologiesUsed: List<String?> = emptyList(),
    val urls: PredefinedUIURLs? = null,
    val categoryLabel: String = "",
    val consent: PredefinedUIServiceConsent? = null,
    val storageInformationContentSection: PredefinedUIServiceContentSection? = null,
    val dpsDisplayFormat: ExtraSettings? = null,
    val _legalBasis: List<String?> = emptyList(),
    val disableLegalBasis: Boolean = false,
) {
    /**
     * Constructor for [PredefinedUIServiceDetails]
     *
     * @param service the Service
     * @param storageInformationContentSection the storageInformationContentSection
     * @param disableMainSwitch disable main switch
     * @param dpsDisplayFormat the dpsDisplayFormat
     * @param consent the consent
     */
    constructor(service: ConsentService,  storageInformationContentSection: PredefinedUIServiceContentSection? = null, disableMainSwitch: Boolean = false, dpsDisplayFormat: ExtraSettings?, consent: PredefinedUIServiceConsent) : this(
        service = service,
        mainSwitchSettings = if (!disableMainSwitch)
            PredefinedUISwitchSettings(service) else null,
        storageInformationContentSection = storageInformationContentSection,
        dpsDisplayFormat = dpsDisplayFormat,
        consent = consent
    )

    /**
     * Constructor for [PredefinedUIServiceDetails]
     *
     * @param service the Service
     * @param mainSwitchSettings the main switch settings
     * @param storageInformationContentSection the storageInformationContentSection
     * @param dpsDisplayFormat DPS DisplayFormat
     * @param consent the consent
     */
    constructor(service: ConsentService,  mainSwitchSettings: PredefinedUISwitchSettings?, storageInformationContentSection: PredefinedUIServiceContentSection?, dpsDisplayFormat: ExtraSettings?, consent: PredefinedUIServiceConsent) : this(
        id = com.usercentrics.sdk.models.settings.ServicesIdStrategy.id(service),
        mainSwitchSettings = mainSwitchSettings,
        serviceContentSection = null,
        name = service.name,
        dataCollected = service.dataCollected,
        dataDistribution = service.dataDistribution,
        dataPurposes = service.dataPurposes,
        dataRecipients = service.dataRecipients,
        serviceDescription = service.serviceDescription,
        processingCompany = service.processingCompany,
        retentionPeriodDescription = service.retentionPeriodDescription,
        technologiesUsed = service.technologiesUsed,
        urls = service.urls,
        categoryLabel =  service.categoryLabel,
        consent = consent,
        storageInformationContentSection = storageInformationContentSection,
        dpsDisplayFormat = dpsDisplayFormat,
        _legalBasis = service.legalBasis,
        disableLegalBasis = service.disableLegalBasis
    )


}
