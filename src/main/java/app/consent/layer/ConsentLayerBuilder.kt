/*
 * Builds a consent-layer UI model for one of three variants, chosen by the ordinal of the variant
 * held in the builder state. The first two variants pass settings, theme customization, labels,
 * translations, controller id, categories and services to a default or an alternate mapper and
 * return what its map() yields. The third builds a TCF layer here. It creates a first-layer and a
 * second-layer mapper from the same settings and TCF data, then reads values back from them to
 * build a first layer (header, footer buttons, sections) and a second layer (header, footer,
 * categories tab, vendors tab). These are wrapped in a TcfLayerModel. The state's services and the
 * constructor's LayerData must already hold settings, translations and resources before invoke
 * runs.
 */
package app.consent.layer

import alternatelayer.AlternateLayerMapper
import buttons.ButtonLabels
import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import common.ValueTriple
import components.PoweredByModel
import components.StorageSectionBuilder
import defaultlayer.DefaultLayerMapper
import helpers.vendorUrl
import java.util.Locale
import labels.LayerLabels
import languages.SupportedLanguages
import secondlayer.SecondLayerHeader
import settingsmodel.CloseOption
import settingsmodel.TextAlignment
import shared.ValueTrio
import storage.StorageDetails
import tcfdata.LinkElement
import tcfdata.TcfDataMapper
import tcfdata.VendorComparators
import tcfdata.VendorWithFlags
import tcflayer.TcfFirstLayerMapper
import tcflayer.TcfSecondLayerMapper
import tcflayer.VendorProps
import tcfservice.TcfService
import theme.ThemeCustomization
import uimodel.ButtonModel
import uimodel.ButtonStyles
import uimodel.ButtonType
import uimodel.CardModel
import uimodel.CategoryContent
import uimodel.ControllerIdModel
import uimodel.DescriptionModel
import uimodel.DetailSection
import uimodel.DetailsContent
import uimodel.ExtraLabels
import uimodel.FirstLayerModel
import uimodel.GeneralLabels
import uimodel.HeaderModel
import uimodel.LanguageOption
import uimodel.LanguageSelector
import uimodel.LayerData
import uimodel.LinkModel
import uimodel.LinkType
import uimodel.ProviderInfo
import uimodel.PurposeDetails
import uimodel.SectionModel
import uimodel.ServiceDetails
import uimodel.ServiceList
import uimodel.StorageLabels
import uimodel.TabModel
import uimodel.TcfItemProps
import uimodel.TcfLayerModel
import uimodel.TextValue
import uimodel.ToggleModel
import uimodel.UrlValue
import uimodel.VendorContent
import uimodel.VendorCountModel
import util.nullIfBlank
import util.sortedByComparator

/**
 * Keeps no state of its own beyond these two references; every value is read from them when invoke
 * runs, so the result reflects whatever the state services hold at that moment.
 */
class ConsentLayerBuilder(
    private val state: LayerBuilderState,
    private val layerData: LayerData
) {
    /**
     * The result type is Any because the branches return different models: whatever each mapper's
     * map() returns, or a TcfLayerModel. The branch is picked by ordinal, so reordering the
     * variant's constants changes which layer is built, and an ordinal other than 0, 1 or 2 throws
     * NoWhenBranchMatchedException.
     */
    suspend operator fun invoke(): Any =
        when (state.variant.ordinal) {
            0 -> {
                val data = state.dataHolder.layerData
                // The !! assertions here and below throw NullPointerException if the settings
                // bundle, resources or translations have not been loaded, so invoke must only run
                // after they are populated.
                val settingsBundle = state.settingsService.bundle!!
                val resources = layerData.resources!!
                // The resources triple is unpacked by position: first is cast to
                // ThemeCustomization and third to ValueTriple, so a triple of any other shape
                // fails with ClassCastException.
                val labels = resources.third as ValueTriple
                val translations = state.translationService.translations!!

                DefaultLayerMapper(
                    settingsBundle.settings,
                    resources.first as ThemeCustomization,
                    labels,
                    translations,
                    layerData.controllerId,
                    data.categories,
                    data.services
                ).map()
            }

            1 -> {
                val data = state.dataHolder.layerData
                val settingsBundle = state.settingsService.bundle!!
                val resources = layerData.resources!!
                val labels = resources.third as ValueTriple
                // A missing toggleEnabled option is passed to the alternate mapper as false.
                val toggleEnabled: Boolean = state.optionsHolder.getOptions().toggleEnabled ?: false
                val translations = state.translationService.translations!!

                AlternateLayerMapper(
                    settingsBundle.settings,
                    resources.first as ThemeCustomization,
                    labels,
                    layerData.controllerId,
                    data.categories,
                    data.services,
                    toggleEnabled,
                    translations
                ).map()
            }

            2 -> {
                // The TCF branch requires the state's tcfService to be a TcfService; the cast
                // fails before anything else in this branch is built.
                val tcfData = (state.tcfService as TcfService).getTcfData()
                val data = state.dataHolder.layerData
                val settingsBundle = state.settingsService.bundle!!
                val translations = state.translationService.translations!!
                // Unlike the other two branches, this one reads tcfResources rather than
                // resources, so TCF builds need that slot filled.
                val tcfResources = layerData.tcfResources!!
                val categories = data.categories
                val labels = tcfResources.third as ValueTriple
                // A null provider list is passed on as an empty list.
                val adTechProviders = state.adTechProviderSource.providers ?: emptyList()
                val settings = settingsBundle.settings
                val customization = tcfResources.first as ThemeCustomization
                val services = data.services
                val controllerId = layerData.controllerId

                // Both mappers get the same settings, TCF data, customization, categories and
                // services. The rest of this branch reads derived values such as tcfData, stacks,
                // toggle flags, labels and translations back from the mappers, not from the raw
                // inputs.
                val firstLayerMapper = TcfFirstLayerMapper(settings, tcfData, customization, categories, services)
                val secondLayerMapper = TcfSecondLayerMapper(
                    settings,
                    tcfData,
                    translations,
                    customization,
                    categories,
                    services,
                    labels,
                    controllerId,
                    adTechProviders
                )

                // The TCF settings block must be present. Its labels fill ButtonLabels in the
                // order q, r, t, s, which are the labels used below for the accept, deny, manage
                // and save buttons.
                val tcfSettings = settings.t!!
                val buttonLabels = ButtonLabels(tcfSettings.q, tcfSettings.r, tcfSettings.t, tcfSettings.s)
                // The second element of the label triple is itself a triple, unpacked and cast
                // into storage, general and extra labels.
                val labelGroups = labels.second as ValueTriple
                val layerLabels = LayerLabels(
                    labelGroups.first as StorageDetails,
                    labelGroups.second as GeneralLabels,
                    buttonLabels,
                    labelGroups.third as ExtraLabels
                )

                // First layer
                val firstLayerPresentation = tcfSettings.x ?: FirstLayerModel.DEFAULT_PRESENTATION
                // The same label text is used for the manage-settings link and for the
                // manage-settings button; which of the two appears depends on
                // manageSettingsAsLink.
                val manageLabel = tcfSettings.t
                // This flag decides several things below: manage settings appears as a header link
                // or as a footer button, a save button is added only in link mode, and it is
                // passed into the first-layer item props.
                val manageSettingsAsLink = firstLayerMapper.manageSettingsAsLink
                val manageSettingsLink = if (manageSettingsAsLink) {
                    LinkModel(manageLabel, null, LinkType.MANAGE_SETTINGS, LinkElement.MORE_INFORMATION_LINK)
                } else {
                    null
                }
                // The vendor list link is always built; unlike the manage link, it does not depend
                // on any flag.
                val vendorListLink =
                    LinkModel(tcfSettings.u, null, LinkType.VENDOR_LIST, LinkElement.MORE_INFORMATION_LINK)
                val settingsLabels = settings.a_4
                // listOfNotNull drops the absent manage link, and filterNot then removes any link
                // whose isEmpty() is true, so only links with content reach the header.
                val links = listOfNotNull(
                    LinkModel.from(settingsLabels.D, settings.f, LinkElement.PRIVACY_POLICY_LINK),
                    LinkModel.from(settingsLabels.C, settings.e, LinkElement.IMPRINT_LINK),
                    manageSettingsLink,
                    vendorListLink
                ).filterNot { it.isEmpty() }

                // The description is assembled from up to four optional parts, each trimmed and
                // skipped when blank.
                val description = StringBuilder()
                val firstLayerTcfData = firstLayerMapper.tcfData
                tcfSettings.Z?.trim()?.nullIfBlank()?.let {
                    // The placeholder is replaced with the first-layer TCF data's h value; for
                    // example "We work with %VENDOR_COUNT% partners" with h = 42 becomes "We work
                    // with 42 partners".
                    description.append(it.replace("%VENDOR_COUNT%", firstLayerTcfData.h.toString()))
                }
                tcfSettings.a0?.trim()?.nullIfBlank()?.let {
                    // A single space is added only when the buffer already holds text, so a blank
                    // first part leaves no leading space.
                    if (description.isNotEmpty()) {
                        description.append(" ")
                    }
                    description.append(it)
                }
                tcfSettings.c0?.trim()?.nullIfBlank()?.let {
                    if (description.isNotEmpty()) {
                        description.append(" ")
                    }
                    description.append(it)
                }
                // A null J_3 becomes an empty string, so the blank check below also covers the
                // missing case.
                val additionalInfo = tcfSettings.J_3?.trim() ?: ""
                if (tcfSettings.I && !additionalInfo.isBlank()) {
                    if (description.isNotEmpty()) {
                        description.append("<br><br>")
                    }
                    description.append(additionalInfo)
                }

                val firstLayerSettings = settings.v
                // Alignment falls back to the mapper's default when the first-layer settings or
                // their b value are absent.
                val alignment = firstLayerSettings?.b ?: TcfFirstLayerMapper.DEFAULT_ALIGNMENT
                val logoUrl = settings.u?.a_4
                // This is null when the first-layer settings or their d value are missing, true
                // only for CloseOption.ICON, and false for any other option.
                val closeIsIcon = firstLayerSettings?.d?.let { it == CloseOption.ICON }
                // The header gets the assembled description text and the filtered links. The
                // second and seventh arguments are always null here.
                val header = HeaderModel(
                    tcfSettings.a_4,
                    null,
                    description.toString(),
                    links,
                    alignment,
                    logoUrl,
                    null,
                    closeIsIcon,
                    settingsLabels.h0
                )

                // The cast requires the customization's button styles to be ButtonStyles; any
                // other type throws ClassCastException.
                val buttonStyles = firstLayerMapper.customization.buttonStyles as ButtonStyles
                // The manage and save buttons exclude each other: in link mode the footer shows
                // save and no manage button, otherwise it shows manage and no save.
                val manageButton = if (manageSettingsAsLink) {
                    null
                } else {
                    ButtonModel(manageLabel, ButtonType.MANAGE_SETTINGS, buttonStyles.manageSettings)
                }
                val saveButton = if (manageSettingsAsLink) {
                    ButtonModel(tcfSettings.s, ButtonType.SAVE_SETTINGS, buttonStyles.saveSettings)
                } else {
                    null
                }
                // Deny is left out only when L is exactly true; a null or false L still yields a
                // deny button.
                val denyButton = if (tcfSettings.L == true) {
                    null
                } else {
                    ButtonModel(tcfSettings.r, ButtonType.DENY_ALL, buttonStyles.denyAll)
                }
                // The accept button is always present, in both layers.
                val acceptButton = ButtonModel(tcfSettings.q, ButtonType.ACCEPT_ALL, buttonStyles.acceptAll)

                // The powered-by model is included only when settings.l is true.
                val poweredBy = if (settings.l) {
                    PoweredByModel("Powered by Usercentrics Consent Management", 3)
                } else {
                    null
                }
                // The first element is the optional powered-by model and the second is a list of
                // four button rows. The third is a flat list in the order manage, save, deny,
                // accept, with absent buttons removed. For example, in link mode with L true it
                // holds only save and accept.
                val footer = ValueTrio(
                    poweredBy,
                    listOfNotNull(
                        listOf(denyButton, acceptButton),
                        listOf(null),
                        listOf(saveButton),
                        listOf(manageButton)
                    ),
                    listOf(manageButton, null, saveButton, denyButton, acceptButton).filterNotNull()
                )

                // First-layer sections are added in a fixed order: purposes, then special
                // features, then categories; an empty source yields no section at all.
                val firstLayerSections = ArrayList<SectionModel>()

                // The purpose section exists only when the first-layer TCF data's b list is
                // non-empty.
                val purposeSection = if (firstLayerTcfData.b.isEmpty()) {
                    null
                } else {
                    val purposeProps = TcfDataMapper.purposes(firstLayerTcfData).map {
                        // Each purpose gets the link-mode flag and the mapper's
                        // legitimate-interest toggle setting.
                        TcfItemProps(it, manageSettingsAsLink, firstLayerMapper.legitimateInterestToggle)
                    }
                    // Only stacks with a non-empty d list become cards, and each card is built
                    // from that list together with all purpose props.
                    val stackCards = firstLayerMapper.stacks
                        .filter { it.stack.d.isNotEmpty() }
                        .map { firstLayerMapper.stackCard(it, it.stack.d, purposeProps) }
                    firstLayerMapper.section(tcfSettings.i, purposeProps, stackCards)
                }
                if (purposeSection != null) {
                    firstLayerSections.add(purposeSection)
                }

                // Special features follow the same pattern, keyed on the c list of the TCF data
                // and on each stack's e list, and with no legitimate-interest argument.
                val specialFeatureSection = if (firstLayerTcfData.c.isEmpty()) {
                    null
                } else {
                    val specialFeatureProps = TcfDataMapper.specialFeatures(firstLayerTcfData).map {
                        TcfItemProps(it, manageSettingsAsLink)
                    }
                    val stackCards = firstLayerMapper.stacks
                        .filter { it.stack.e.isNotEmpty() }
                        .map { firstLayerMapper.stackCard(it, it.stack.e, specialFeatureProps) }
                    firstLayerMapper.section(tcfSettings.e, specialFeatureProps, stackCards)
                }
                if (specialFeatureSection != null) {
                    firstLayerSections.add(specialFeatureSection)
                }

                // The category section is built only when V is false and the mapper has
                // categories.
                val categorySection = if (!tcfSettings.V && firstLayerMapper.categories.isNotEmpty()) {
                    val cards = TcfDataMapper.categoriesWithServices(
                        firstLayerMapper.categories,
                        firstLayerMapper.services
                    ).map {
                        // Different CardModel constructors are used depending on link mode: five
                        // arguments outside link mode, three arguments in link mode.
                        if (!manageSettingsAsLink) {
                            CardModel(it, null, null, null, null)
                        } else {
                            CardModel(it, null, null)
                        }
                    }
                    SectionModel(tcfSettings.g, cards, null)
                } else {
                    null
                }
                if (categorySection != null) {
                    firstLayerSections.add(categorySection)
                }

                // The first layer bundles the presentation (defaulted when x is null), header,
                // footer and sections.
                val firstLayer = FirstLayerModel(firstLayerPresentation, header, footer, firstLayerSections)

                // Second layer
                val secondLayerSettings = secondLayerMapper.settings
                // The second layer reads settings back from its own mapper, and it also requires
                // the t block to be present.
                val secondTcfSettings = secondLayerSettings.t!!
                val secondLabels = secondLayerSettings.a_4
                // The second-layer header carries only privacy-policy and imprint links, filtered
                // the same way as on the first layer; it has no manage or vendor-list links.
                val secondLinks = listOf(
                    LinkModel.from(secondLabels.D, secondLayerSettings.f, LinkElement.PRIVACY_POLICY_LINK),
                    LinkModel.from(secondLabels.C, secondLayerSettings.e, LinkElement.IMPRINT_LINK)
                ).filterNot { it.isEmpty() }
                val secondDescription = secondTcfSettings.b0?.trim() ?: ""

                // Only languages known by code or resolvable by lookup are offered
                val languageOptions = secondLayerSettings.q.mapNotNull { language ->
                    val code = language.uppercase(Locale.ROOT)
                    // Uppercasing with Locale.ROOT makes matching independent of the device
                    // locale. The LanguageOption keeps the original spelling of the language
                    // string.
                    if (SupportedLanguages.codes.contains(code) ||
                        SupportedLanguages.find(language.uppercase(Locale.ROOT)) != null
                    ) {
                        LanguageOption(language)
                    } else {
                        null
                    }
                }.sortedWith(compareBy { it.isoCode })
                // A selector is shown only with two or more options, sorted by isoCode, with
                // secondLayerSettings.d as the current choice. A single surviving language, or
                // none, gives a null selector.
                val languageSelector = if (languageOptions.size > 1) {
                    LanguageSelector(languageOptions, LanguageOption(secondLayerSettings.d))
                } else {
                    null
                }
                // The second-layer header is always left-aligned and, unlike the first layer, has
                // no close option.
                val secondHeader = SecondLayerHeader(
                    secondTcfSettings.b,
                    secondDescription,
                    secondLinks,
                    TextAlignment.LEFT,
                    secondLayerSettings.u?.a_4,
                    languageSelector
                )

                val secondButtonStyles = secondLayerMapper.customization.buttonStyles as ButtonStyles
                // Here M is a non-null Boolean, so deny is hidden exactly when it is true.
                val secondDenyButton = if (secondTcfSettings.M) {
                    null
                } else {
                    ButtonModel(secondTcfSettings.r, ButtonType.DENY_ALL, secondButtonStyles.denyAll)
                }
                val secondAcceptButton =
                    ButtonModel(secondTcfSettings.q, ButtonType.ACCEPT_ALL, secondButtonStyles.acceptAll)
                // hasToggles controls the save button, the toggles on purpose and vendor cards,
                // and whether service toggles are hidden in category cards.
                val hasToggles = secondLayerMapper.hasToggles
                val secondSaveButton = if (hasToggles) {
                    ButtonModel(secondTcfSettings.s, ButtonType.SAVE_SETTINGS, secondButtonStyles.saveSettings)
                } else {
                    null
                }
                val secondPoweredBy = if (secondLayerSettings.l) {
                    PoweredByModel("Powered by Usercentrics Consent Management", 3)
                } else {
                    null
                }
                // This footer never has a manage button; its flat list follows the first layer's
                // order, minus manage, with absent buttons removed.
                val secondFooter = ValueTrio(
                    secondPoweredBy,
                    listOfNotNull(
                        listOf(secondDenyButton, secondAcceptButton),
                        listOf(null),
                        listOf(secondSaveButton),
                        listOf(null)
                    ),
                    listOf(null, null, secondSaveButton, secondDenyButton, secondAcceptButton).filterNotNull()
                )

                // Category-tab sections are added in order: purposes, features, categories.
                val categorySections = ArrayList<SectionModel>()
                val secondTcfData = secondLayerMapper.tcfData
                // The same label is used for each purpose's vendor count and as the title of the
                // vendors tab.
                val vendorCountLabel = secondTcfSettings.d
                val detailsTitle = secondTcfSettings.F

                val purposeCards: List<CardModel> = if (secondTcfData.b.isEmpty()) {
                    emptyList()
                } else {
                    TcfDataMapper.purposes(secondTcfData)
                        .map { TcfItemProps(it, false, secondLayerMapper.legitimateInterestToggle) }
                        .map { props ->
                            val details = PurposeDetails(
                                DescriptionModel(detailsTitle, props.description, props.illustrations),
                                VendorCountModel(vendorCountLabel, props.vendorCount.toString())
                            )
                            // Toggles are attached only when the second-layer mapper reports
                            // hasToggles.
                            CardModel(props, details, if (hasToggles) secondLayerMapper.toggles(props) else null)
                        }
                }
                val specialPurposeCards: List<CardModel> = if (secondTcfData.d.isEmpty()) {
                    emptyList()
                } else {
                    // Special purposes are built straight from the TCF data's d list, with ids
                    // from ServicesIdStrategy and no toggle.
                    secondTcfData.d.map { purpose: TCFSpecialPurpose ->
                        CardModel(
                            ServicesIdStrategy.id(purpose),
                            purpose.d,
                            null,
                            null,
                            DescriptionModel(detailsTitle, purpose.a, purpose.b)
                        )
                    }
                }
                // Purposes and special purposes share one section, with purposes first; the
                // section is omitted only when both lists are empty.
                val purposesSection = if (purposeCards.isEmpty() && specialPurposeCards.isEmpty()) {
                    null
                } else {
                    SectionModel(secondTcfSettings.i, purposeCards + specialPurposeCards, null)
                }
                if (purposesSection != null) {
                    categorySections.add(purposesSection)
                }

                val featureCards: List<CardModel> = if (secondTcfData.a.isEmpty()) {
                    emptyList()
                } else {
                    // Features come from the TCF data's a list and, like special purposes, get an
                    // id from ServicesIdStrategy and no toggle.
                    secondTcfData.a.map { feature: TCFFeature ->
                        CardModel(
                            ServicesIdStrategy.id(feature),
                            feature.d,
                            null,
                            null,
                            DescriptionModel(detailsTitle, feature.a, feature.b)
                        )
                    }
                }
                val specialFeatureCards: List<CardModel> = if (secondTcfData.c.isEmpty()) {
                    emptyList()
                } else {
                    // Special-feature props receive hasToggles as their flag, but the card itself
                    // is built with a null third argument.
                    TcfDataMapper.specialFeatures(secondTcfData)
                        .map { TcfItemProps(it, hasToggles) }
                        .map { props ->
                            CardModel(props, DescriptionModel(detailsTitle, props.description, props.illustrations), null)
                        }
                }
                // Features and special features are merged the same way as purposes, with features
                // first.
                val featuresSection = if (featureCards.isEmpty() && specialFeatureCards.isEmpty()) {
                    null
                } else {
                    SectionModel(secondTcfSettings.e, featureCards + specialFeatureCards, null)
                }
                if (featuresSection != null) {
                    categorySections.add(featuresSection)
                }

                val secondCategories = secondLayerMapper.categories
                val secondServices = secondLayerMapper.services
                val categoryCards: List<CardModel> = if (secondCategories.isEmpty()) {
                    emptyList()
                } else {
                    // Each category is paired with its services by TcfDataMapper. Without toggles,
                    // each service is marked hideToggle and the five-argument CardModel is used;
                    // with toggles, the three-argument form is used.
                    TcfDataMapper.categoriesWithServices(secondCategories, secondServices).map { entry ->
                        if (!hasToggles) {
                            val serviceList = ServiceList(entry.services.map { service ->
                                ServiceDetails(
                                    service = service,
                                    hideToggle = true,
                                    displayFormat = secondLayerSettings.B,
                                    consentHistory = secondLayerMapper.consentHistory(service.consent)
                                )
                            })
                            CardModel(entry, null, serviceList, entry.category.description, null)
                        } else {
                            val serviceList = ServiceList(entry.services.map { service ->
                                ServiceDetails(
                                    service = service,
                                    displayFormat = secondLayerSettings.B,
                                    consentHistory = secondLayerMapper.consentHistory(service.consent)
                                )
                            })
                            CardModel(entry, serviceList, entry.category.description)
                        }
                    }
                }
                // The categories section is left out when no category produced a card.
                val categoriesSection = if (categoryCards.isEmpty()) {
                    null
                } else {
                    SectionModel(secondTcfSettings.g, categoryCards, null)
                }
                if (categoriesSection != null) {
                    categorySections.add(categoriesSection)
                }

                // The categories tab always exists, even if it ends up holding no sections.
                val categoriesTab = TabModel(secondTcfSettings.c, CategoryContent(categorySections))

                val vendorSections = ArrayList<SectionModel>()
                val vendors = secondTcfData.f
                val secondResources = secondLayerMapper.labels

                // The vendor section is built only when the TCF data's f list holds vendors.
                val vendorSection = if (vendors.isEmpty()) {
                    null
                } else {
                    // Vendors are sorted with VendorComparators.DEFAULT_ORDER before mapping. A
                    // null a_4 flag defaults to false and a null e flag defaults to true.
                    val vendorCards = vendors.sortedByComparator(VendorComparators.DEFAULT_ORDER)
                        .map { vendor: TCFVendor ->
                            VendorWithFlags(vendor.a_4 ?: false, vendor.e ?: true, vendor)
                        }
                        .map { VendorProps(it, secondLayerSettings, secondResources) }
                        .map { vendorProps ->
                            val props = vendorProps.props
                            val vendorSettings = vendorProps.settings
                            val textLabel = vendorSettings.a_4.l
                            val vendorResources = vendorProps.resources
                            val text = vendorResources.first as String
                            // A text section needs both the label and the text to be non-blank.
                            val hasText = !textLabel.isBlank() && !text.isBlank()
                            val vendor = vendorProps.vendor

                            // The text section is shown only when vendor.t is exactly true.
                            val textSection = if (vendor.t == true && hasText) {
                                DetailSection(textLabel, TextValue(text))
                            } else {
                                null
                            }
                            // vendorUrl is looked up once for the privacy-policy URL (b) and again
                            // for the legitimate-interest URL (c); each section is added only when
                            // its URL is non-null.
                            val privacyPolicyUrl = vendorUrl(vendor, vendorSettings)?.b
                            val privacyPolicySection = if (privacyPolicyUrl != null) {
                                DetailSection(vendorSettings.a_4.D, UrlValue(privacyPolicyUrl))
                            } else {
                                null
                            }
                            val legitimateInterestUrl = vendorUrl(vendor, vendorSettings)?.c
                            val legitimateInterestSection = if (legitimateInterestUrl != null) {
                                // The TCF settings are read from the vendor props only when a
                                // legitimate-interest URL exists.
                                val vendorTcfSettings = vendorProps.tcfSettings()
                                DetailSection(vendorTcfSettings.D, UrlValue(legitimateInterestUrl))
                            } else {
                                null
                            }

                            // A null o value stays null, and the storage builder receives no max
                            // age.
                            val maxAgeSeconds = vendor.o?.toLong()
                            // For vendors the storage section is always built, with false as the
                            // builder's flag; services pass true instead.
                            val storageSection = StorageSectionBuilder(
                                StorageDetails(
                                    maxAgeSeconds,
                                    vendor.p,
                                    vendor.q,
                                    null,
                                    vendor.r,
                                    vendor.s,
                                    vendorResources.third as StorageLabels
                                ),
                                false
                            ).build()

                            // The detail sections appear in this fixed order, and each null entry
                            // is dropped.
                            val sections = listOfNotNull(
                                vendorProps.purposesSection,
                                vendorProps.legitimateInterestSection,
                                vendorProps.specialPurposesSection,
                                vendorProps.featuresSection,
                                vendorProps.specialFeaturesSection,
                                vendorProps.dataCategoriesSection,
                                textSection,
                                privacyPolicySection,
                                legitimateInterestSection,
                                storageSection,
                                vendorProps.retentionSection
                            )
                            val details = ServiceDetails(id = props.id, sections = sections)
                            CardModel(
                                props,
                                DetailsContent(details),
                                if (hasToggles) secondLayerMapper.toggles(props) else null
                            )
                        }
                    // The title is built with the number of vendor cards; for example, 25 vendors
                    // give the count "25".
                    SectionModel(
                        TcfSecondLayerMapper.titleWithCount(secondTcfSettings.f, vendorCards.size.toString()),
                        vendorCards,
                        null
                    )
                }
                if (vendorSection != null) {
                    vendorSections.add(vendorSection)
                }

                val serviceSection = if (secondServices.isEmpty()) {
                    null
                } else {
                    // Hidden services are filtered out before counting. For example, 5 services
                    // with 2 hidden give the count "3", and if all are hidden the section still
                    // exists with count "0".
                    val serviceCards = secondServices.filter { !it.isHidden }.map { service ->
                        val maxAgeSeconds = service.cookieMaxAgeSeconds
                        val usesNonCookieAccess = service.usesNonCookieAccess
                        // The service storage section is skipped only when both the non-cookie
                        // flag and the max age are null.
                        val storageSection = if (usesNonCookieAccess == null && maxAgeSeconds == null) {
                            null
                        } else {
                            StorageSectionBuilder(
                                StorageDetails(
                                    maxAgeSeconds,
                                    usesNonCookieAccess,
                                    service.deviceStorageDisclosureUrl,
                                    service.deviceStorage,
                                    null,
                                    null,
                                    secondResources.third as StorageLabels
                                ),
                                true
                            ).build()
                        }
                        val details = ServiceDetails(
                            service = service,
                            storageSection = storageSection,
                            displayFormat = secondLayerSettings.B,
                            consentHistory = secondLayerMapper.consentHistory(service.consent)
                        )
                        val toggle = if (hasToggles) {
                            // Service toggles take the service's essential flag and current
                            // consent status.
                            ToggleModel(service.isEssential, service.consent.status)
                        } else {
                            null
                        }
                        CardModel(service, toggle, DetailsContent(details))
                    }
                    SectionModel(
                        TcfSecondLayerMapper.titleWithCount(secondTcfSettings.h, serviceCards.size.toString()),
                        serviceCards,
                        null
                    )
                }
                if (serviceSection != null) {
                    vendorSections.add(serviceSection)
                }

                val secondAdTechProviders = secondLayerMapper.adTechProviders
                // The ad-tech section exists only when the mapper holds providers.
                val adTechSection = if (secondAdTechProviders.isEmpty()) {
                    null
                } else {
                    val adTechCards = secondAdTechProviders.map { provider: AdTechProvider ->
                        val id = ServicesIdStrategy.id(provider)
                        val details = ServiceDetails(
                            id = ServicesIdStrategy.id(provider),
                            dataProtection = ProviderInfo("", "", "", provider.c)
                        )
                        // Each ad-tech card gets an empty second string, a ToggleModel with false
                        // and provider.d, and details that carry only provider.c in ProviderInfo.
                        CardModel(id, provider.b, "", ToggleModel(false, provider.d), DetailsContent(details))
                    }
                    // The title is null when i0 is absent; otherwise it carries the number of
                    // ad-tech cards.
                    val title = secondTcfSettings.i0?.let {
                        TcfSecondLayerMapper.titleWithCount(it, adTechCards.size.toString())
                    }
                    SectionModel(title, adTechCards, null)
                }
                if (adTechSection != null) {
                    vendorSections.add(adTechSection)
                }

                // The controller ID card is appended to the last section of the vendor tab
                val lastSection = vendorSections.lastOrNull()
                // The controller-id card and model go on whichever of the vendor, service or
                // ad-tech sections was added last. If none exists, no controller id is shown.
                if (lastSection != null) {
                    // The cards are copied into a mutable list, and the section is then rebuilt
                    // rather than changed in place.
                    val cards = lastSection.cards.toMutableList()
                    val translationLabels = secondLayerMapper.translations.a_4
                    cards.add(
                        CardModel(
                            "",
                            translationLabels.h,
                            null,
                            null,
                            DescriptionModel("", translationLabels.g, ""),
                            null,
                            null
                        )
                    )
                    val controllerIdModel = ControllerIdModel(
                        secondLayerMapper.translations.a_4.f,
                        secondLayerMapper.controllerId
                    )
                    // The last section is replaced with a copy that keeps its title, has the extra
                    // card and carries the controller-id model.
                    vendorSections[vendorSections.lastIndex] =
                        SectionModel(lastSection.title, cards, controllerIdModel)
                }

                val vendorsTab = TabModel(vendorCountLabel, VendorContent(vendorSections))
                // The second layer is a triple of header, footer and tabs, with the categories tab
                // always before the vendors tab.
                val secondLayer = ValueTriple(secondHeader, secondFooter, listOf(categoriesTab, vendorsTab))

                // The result combines the first mapper's customization, the assembled labels and
                // both layers.
                TcfLayerModel(customization, layerLabels, firstLayer, secondLayer)
            }

            else -> throw NoWhenBranchMatchedException()
        }
}
