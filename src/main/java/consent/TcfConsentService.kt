/*
 * Keeps one consent model (tcModel) in memory, turns the vendor list it holds into display data,
 * writes user decisions into its bitfields and stores its encoded fields as key/value pairs.
 * applySettingsId loads the stored record and calls initialize, which builds the model, decodes
 * any stored string over it, loads the vendor list, resolves the language, narrows the vendors and
 * prepares publisher restrictions. getTcfData then builds lazily through getVendors, getStacks and
 * getUniqueIds. The results go into cachedVendors, cachedPurposes and tcfData, which applyLanguage
 * and reset clear together. Most methods use tcModel!! or getSettings()!!, so initialize must
 * succeed before they run.
 */
package consent

import app.suspend.AdditionalConsentModeService
import app.consents.ConsentsService
import ads.consent.ConsentedAdTechProvider
import ads.consent.TcfConsentDecision
import ads.consent.TcfUserDecisionOnPurpose
import ads.consent.TcfUserDecisionOnVendor
import ads.consent.TcfUserDecisions
import dispatch.Semaphore
import app.dispatch3.TaskRunner
import encoder.BitLength
import encoder.FieldSequence
import encoder.PreEncoder
import encoding.EncodingException
import errors.MessageException
import app.consent4.VendorDataSource
import holders.BitLengthCodec
import holders.BitfieldCodec
import holders.BoolCodec
import holders.NumericCodec
import holders.StringMapBuilder
import app.json2.JsonUtils
import location.LocationStore
import app.log.LogCallback
import chat.coroutine.SuspendableHandler
import sequence.SequenceItem
import app.settings7.SettingsProcessor
import app.storage2.StorageType
import app.storage2.ConsentStorage
import app.storage2.DeviceStorage
import model.SortedSet
import model.RestrictionType
import tcfcore.Segment
import tcfcore.TcfLanguages
import tcfcore.TcfPurposeEntry
import tcmodel.BooleanHolder
import tcmodel.ConsentSettings
import tcmodel.ConsentSettingsFactory
import tcmodel.ConsentSettingsHolder
import common.IntValue
import tcmodel.LongHolder
import tcmodel.NumericHolder
import tcmodel.PurposeIndexHolder
import tcmodel.StringHolder
import tcmodel.VectorHolder
import time.DateTime
import util.ThreadGuard
import util.sortedByKey

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF
import com.usercentrics.sdk.services.deviceStorage.models.StorageVendor
import com.usercentrics.sdk.services.tcf.interfaces.IdAndConsent
import com.usercentrics.sdk.services.tcf.interfaces.IdAndName
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.services.tcf.interfaces.TCFFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialFeature
import com.usercentrics.sdk.services.tcf.interfaces.TCFSpecialPurpose
import com.usercentrics.sdk.services.tcf.interfaces.TCFStack
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendor
import com.usercentrics.sdk.services.tcf.interfaces.TCFVendorRestriction
import com.usercentrics.sdk.v2.settings.data.TCF2ChangedPurposes
import com.usercentrics.sdk.v2.settings.data.TCF2Settings
import com.usercentrics.tcf.core.model.gvl.DataRetention
import com.usercentrics.tcf.core.model.gvl.RetentionPeriod

/**
 * Every storage access casts storageInstance to ConsentStorage, and one cast does the same to
 * additionalConsentModeService.storage, so both must hold that type at runtime or those calls
 * throw ClassCastException.
 */
class TcfConsentService(
    private val logger: LogCallback,
    private val settingsService: SettingsProcessor,
    val storageInstance: DeviceStorage,
    private val consentsService: ConsentsService,
    private val locationService: LocationStore,
    val additionalConsentModeService: AdditionalConsentModeService,
    private val tcfFacade: VendorDataSource,
    private val dispatcher: TaskRunner,
    private val semaphore: Semaphore,
    private val settingsOrchestrator: SuspendableHandler,
) : TcfService {
    /**
     * Stays null until initialize runs. Whenever the stored string decodes, initialize replaces it
     * with the decoded model, so callers must re-read it rather than keep a reference.
     */
    var tcModel: ConsentSettings? = null
    /**
     * Built lazily by getTcfData through buildTcfData. It is set to null together with the three
     * lists below so the next read rebuilds it.
     */
    private var tcfData: TCFData? = null
    /**
     * getVendors refills this list only when it is empty, so an empty vendor list is rebuilt on
     * every call. Once filled it is kept sorted by vendor d.
     */
    private val cachedVendors = mutableListOf<TCFVendor>()
    /**
     * Filled by buildTcfData only when empty and sorted by purpose c. mergeUserDecisions reads it
     * as is, so it yields no purposes until tcfData has been built once.
     */
    private val cachedPurposes = mutableListOf<TCFPurpose>()
    /**
     * Copied from the stored map by updatePurposeMap. Only its emptiness and key presence are
     * read: an absent key makes a vendor's isPUR2 null, and an empty map makes every purpose's
     * legitimate-interest value null.
     */
    private val purposeConsentMap = mutableMapOf<Int, Boolean>()
    /**
     * Holds three empty lists until initialize runs with SERVICE storage and a non-null e0. Its
     * third list removes ids in getUniqueIds, and all three lists decide which publisher
     * restrictions survive.
     */
    private var changedPurposes: TCF2ChangedPurposes = TCF2ChangedPurposes(emptyList(), emptyList(), emptyList())
    /**
     * Holds the vendor o ids for which isLegitimateOnly held during the last getVendors build. It
     * is replaced in the same step as cachedVendors, and mergeUserDecisions treats these vendors
     * as consented by default.
     */
    private val consentedVendorIds = mutableListOf<Int>()

    // The decompiled frames (consent/*Continuation.java) call the Result-returning overrides below
    // under these JVM names: an override's mangled name can't carry @JvmName, and Java can't name it.
    @JvmName("fetchSettings") suspend fun applyLanguageFrame(language: String) = applyLanguage(language)
    @JvmName("queryConsents") suspend fun resetVendorListFrame(language: String) = resetVendorList(language)
    @JvmName("loadStorage") suspend fun applySettingsIdFrame(settingsId: String) = applySettingsId(settingsId)
    @JvmName("applyTcfSettings") suspend fun initializeFrame(settingsData: TCF2Settings, storedConsent: StorageTCF) =
        initialize(settingsData, storedConsent)

    /*
     * Language-related logic
     * */
    override suspend fun applyLanguage(language: String): Result<Unit> {
        // takeIf returns the original string, not the uppercased one, so "de" stays "de" when "DE"
        // is supported. Otherwise mapLanguage is tried, and "en" is used when mapLanguage returns
        // null.
        val languageCode = language.takeIf {
            TcfLanguages.supportedLanguages.contains(it.uppercase())
        } ?: TcfLanguages.mapLanguage(language) ?: "en"

        // When the reset fails, the method returns before the caches are touched, so the display
        // data keeps the previous language.
        resetVendorList(languageCode).onFailure {
            return Result.failure(it)
        }

        // The argument, including getSettings()!!, is evaluated only when the model and its vendor
        // holder are non-null. The vendor list is narrowed to settings P again because a language
        // change reloads it.
        tcModel?.gvl?.narrowVendors(getSettings()!!.P)

        // All four caches are cleared together so that the next getVendors and buildTcfData calls
        // rebuild names in the new language and recompute consentedVendorIds with them.
        cachedVendors.clear()
        cachedPurposes.clear()
        tcfData = null
        consentedVendorIds.clear()
        return Result.success(Unit)
    }

    /**
     * Builds default decisions from the cached purposes and vendors, then overrides them with any
     * incoming decision that has the same id. Ids absent from the caches are dropped, so with
     * empty caches both lists come back empty. Special features pass through unchanged, and the
     * fourth list is always empty.
     */
    override fun mergeUserDecisions(decisions: TcfUserDecisions): TcfUserDecisions {
        // A null list acts as empty, which makes every merged value come from the cached defaults.
        val purposeDecisions = decisions.purposes ?: emptyList()
        val vendorDecisions = decisions.vendors ?: emptyList()

        // In the order buildIdAndConsents takes them, purpose fields c, h, i, e and g supply the
        // id, the legitimate-interest flag, the consent flag, the legitimate-interest value and
        // the consent value. Purposes never get consent by default.
        val purposeConsents = buildIdAndConsents(
            cachedPurposes,
            { it.c },
            { it.h },
            { it.i },
            { it.e },
            { it.g },
            { false }
        )
        // Vendors take their id from d, and any vendor listed in consentedVendorIds starts with
        // consent true whatever its own consent value is.
        val vendorConsents = buildIdAndConsents(
            cachedVendors,
            { it.d },
            { it.m },
            { it.n },
            { it.a },
            { it.e },
            { consentedVendorIds.contains(it.d) }
        )

        // Example: cached purpose 3 with consent null, and an incoming decision for 3 with consent
        // true, gives true. An incoming decision for 9 that has no cached entry is ignored.
        val mergedPurposes = mergeConsents(purposeConsents, purposeDecisions)
        val mergedVendors = mergeConsents(vendorConsents, vendorDecisions)

        return TcfUserDecisions(
            mergedPurposes.map { TcfUserDecisionOnPurpose(it.id, it.consent, it.legitimateInterestConsent) },
            decisions.specialFeatures,
            mergedVendors.map { TcfUserDecisionOnVendor(it.id, it.consent, it.legitimateInterestConsent) },
            emptyList()
        )
    }

    /**
     * The skip flag wins outright. Otherwise consent is required when settings Q is not true or
     * location b() is true. For example, Q true with b() false gives false.
     */
    override fun isConsentRequired(): Boolean {
        if (settingsOrchestrator.shouldSkipConsent) return false

        // Missing settings count as Q false, so consent is then required.
        val settingsCovered = getSettings()?.Q ?: false
        val isUserLocationRequiresConsent = locationService.location.b()

        return !settingsCovered || isUserLocationRequiresConsent
    }

    /**
     * Collects ids from every vendor's i and f lists and every stack's d list, drops duplicates,
     * drops ids in the third changed-purpose list, and drops 1 when settings O is set.
     * buildTcfData turns these ids into purposes.
     */
    override fun getUniqueIds(): List<Int> {
        val allFeatureIds = mutableListOf<Int>()
        val allStackIds = mutableListOf<Int>()

        getVendors().forEach { vendor ->
            allFeatureIds += vendor.i.map { it.a }
            allFeatureIds += vendor.f.map { it.a }
        }

        getStacks().forEach { stack ->
            allStackIds.addAll(stack.d)
        }

        // distinct keeps the first occurrence, so vendor ids come before stack ids in the result.
        val distinctIds = (allFeatureIds + allStackIds).distinct()
        // Example: with a third changed-purpose list of [3], the list [2, 1, 3] becomes [2, 1].
        val filteredList = distinctIds.filter { !changedPurposes.c.contains(it) }

        // Throws a NullPointerException when settings are missing, even after all the work above.
        val shouldDropFirst = getSettings()!!.O

        return if (shouldDropFirst) {
            // This drops purpose 1 wherever it appears in the filtered order. For example,
            // [2, 1, 3] becomes [2, 3].
            filteredList.filter { it != 1 }
        } else {
            filteredList
        }
    }

    /**
     * Keeps the vendors whose d appears in settings P, in cached order. The set makes each
     * membership test a lookup.
     */
    override fun getEnabledVendors(): List<TCFVendor> {
        val atp = getSettings()!!.P
        val disabledSet = atp.toSet()

        return getVendors().filter { vendor ->
            disabledSet.contains(vendor.d)
        }
    }

    /**
     * Collects the a ids from every vendor's k list and the ids from every stack's e list, leaving
     * out ids in settings T. buildTcfData uses the result as the special-feature ids it looks up.
     */
    override fun getDisabledIds(): List<Int> {
        val settings = getSettings()!!
        val blacklist = settings.T

        val allVendorFeatures = buildList {
            getVendors().forEach { vendor ->
                addAll(
                    vendor.k.filter { it.a !in blacklist }.map { it.a }
                )
            }
        }

        // Stack e ids go through the same T filter as the vendor ids above.
        val allStackFeatures = buildList {
            getStacks().forEach { stack ->
                val filteredStackVendors = stack.e.filter { it !in blacklist }
                addAll(filteredStackVendors)
            }
        }

        // Vendor ids come first and stack ids after them, and distinct keeps the first copy of
        // each.
        return (allVendorFeatures + allStackFeatures).distinct()
    }

    /**
     * getSettings()!! runs before the model check, so missing settings throw even when there is no
     * model. A null model returns an empty list.
     */
    override fun getStacks(): List<TCFStack> {
        val settings = getSettings()!!
        val vendorHolder = tcModel?.gvl ?: return emptyList()

        return buildList {
            // Walks settings R in order and looks each stack up by its string key. Ids with no
            // stack entry are skipped, so the result can be shorter than R.
            settings.R.forEach { stackId ->
                val stack = vendorHolder.stacks?.get(stackId.toString()) ?: return@forEach

                // Ids in settings T are removed from the stack's b list, and the filtered list
                // becomes the last TCFStack argument.
                val specialFeatureIds = stack.b.filterNot { settings.T.contains(it) }

                val mappedStack = TCFStack(stack.c, stack.d, stack.e, stack.a, specialFeatureIds)

                add(mappedStack)
            }
        }
    }

    /**
     * Builds tcfData under the semaphore at most once until a reset clears it.
     */
    override fun getTcfData(): TCFData {
        ThreadGuard.check()

        // acquire is paired with the permit increment in the finally block, so the permit comes
        // back even when buildTcfData throws.
        semaphore.acquire()
        try {
            if (tcfData == null) {
                buildTcfData()
            }
        } finally {
            // hands the permit back
            semaphore.permits++
        }
        // The !! relies on buildTcfData assigning tcfData as its last step. If the build throws,
        // the exception leaves before this line.
        return tcfData!!
    }

    /*
     * Utilities for tcfData computations
     * */
    /** The vendors' legal bases as stored with the last TCF decision. */
    val storedVendors: Map<Int, StorageVendor>
        get() = (storageInstance as ConsentStorage).tcfSettings.d

    /**
     * Returns null when any link in the chain is null. Most callers apply !! and so throw in that
     * case.
     */
    fun getSettings(): TCF2Settings? {
        return settingsService.settings?.data?.t
    }

    /**
     * Builds the display vendors once per cache cycle from the model's vendor holder. Each
     * vendor's purposes, features and special items are resolved to names, publisher restrictions
     * rewrite its purpose lists, and toggle flags come from the settings. The result is sorted by
     * d, and consentedVendorIds is rebuilt from the same pass.
     */
    fun getVendors(): List<TCFVendor> {
        // Emptiness is the cache test, so a model with no vendors is rebuilt each time.
        if (cachedVendors.isEmpty()) {
            val holderModel = tcModel
            val settings = getSettings()!!
            val consentedIds = mutableListOf<Int>()

            val vendorList = mutableListOf<TCFVendor>().apply {
                // With no model, nothing is added and the cache stays empty.
                holderModel?.let { settingsData ->
                    val holder = settingsData.gvl
                    val vendors = holder.vendors

                    vendors?.forEach { (stringId, vendor) ->
                        val purposesId = vendor.b.map {
                            // A purpose id with no holder entry gets an empty name rather than
                            // being skipped.
                            IdAndName(it, holder.purposes?.get(it.toString())?.c ?: "")
                        }

                        // When settings O is set, purpose 1 is removed from the a_4 list, matching
                        // getUniqueIds. For example, [1, 4] becomes [4].
                        val purposesLi = vendor.a_4.map {
                            IdAndName(it, holder.purposes?.get(it.toString())?.c ?: "")
                        }.let { list ->
                            if (settings.O) {
                                list.filter { item ->
                                    item.a != 1
                                }
                            } else {
                                list
                            }
                        }

                        // The map key is parsed as the vendor id used for restriction lookups. A
                        // non-numeric key throws NumberFormatException.
                        val currentVendorId = stringId.toInt()
                        // Only restrictions that carry a purposeId are kept, each paired with its
                        // restriction type.
                        val restrictions = mutableListOf<TCFVendorRestriction>().apply {
                            tcModel?.publisherRestrictions?.let { consentRestrictions ->
                                consentRestrictions.getRestrictions(currentVendorId).forEach { restriction ->
                                    restriction.purposeId?.let { purposeId ->
                                        add(TCFVendorRestriction(purposeId, restriction.restrictionType()))
                                    }
                                }
                            }
                        }

                        // The two working lists start from vendor b and the filtered a_4 list.
                        // Each restriction rewrites them in turn, so a later restriction sees the
                        // result of the earlier ones.
                        var nonStandardPurposesIdsAndNames = purposesId.map { IdAndName(it.a, it.b) }.toMutableList()
                        var disclosedOnlyStandardPurposesLiIdAndName = purposesLi.toMutableList()
                        // A purpose moves between the lists only when vendor c contains it.
                        // Otherwise the restriction just removes it from its source list.
                        val disclosedStandardPurposeLiIds = vendor.c

                        restrictions.forEach { restriction ->
                            val restrictedPurposeId = restriction.a
                            // 0 drops the purpose from both lists, 1 and 2 move a flexible purpose between them
                            when (restriction.b.ordinal) {
                                0 -> {
                                    disclosedOnlyStandardPurposesLiIdAndName =
                                        disclosedOnlyStandardPurposesLiIdAndName.filter {
                                            it.a != restrictedPurposeId
                                        }.toMutableList()
                                    nonStandardPurposesIdsAndNames =
                                        nonStandardPurposesIdsAndNames.filter {
                                            it.a != restrictedPurposeId
                                        }.toMutableList()
                                }

                                // Example: b list [2, 3], a_4 list [4], c list [2], and a
                                // restriction on purpose 2 with ordinal 1 give [3] and [4, 2]. If
                                // 2 were not in c, it would leave the first list and be added
                                // nowhere.
                                1 -> {
                                    val remaining = mutableListOf<IdAndName>()
                                    nonStandardPurposesIdsAndNames.forEach {
                                        if (it.a == restrictedPurposeId) {
                                            if (disclosedStandardPurposeLiIds.contains(it.a)) {
                                                disclosedOnlyStandardPurposesLiIdAndName.add(it)
                                            }
                                        } else {
                                            remaining.add(it)
                                        }
                                    }
                                    nonStandardPurposesIdsAndNames = remaining.toMutableList()
                                }

                                // Example: a_4 list [4, 5], c list [4], and a restriction on
                                // purpose 4 with ordinal 2 give [5], and the other list gains 4.
                                2 -> {
                                    val remaining = mutableListOf<IdAndName>()
                                    disclosedOnlyStandardPurposesLiIdAndName.forEach {
                                        if (it.a == restrictedPurposeId) {
                                            if (disclosedStandardPurposeLiIds.contains(it.a)) {
                                                nonStandardPurposesIdsAndNames.add(
                                                    IdAndName(it.a, it.b)
                                                )
                                            }
                                        } else {
                                            remaining.add(it)
                                        }
                                    }
                                    disclosedOnlyStandardPurposesLiIdAndName = remaining.toMutableList()
                                }
                            }
                        }

                        // Feature ids come from vendor e, named from the holder's features with an
                        // empty-name fallback.
                        val features = vendor.e.map {
                            IdAndName(it, holder.features?.get(it.toString())?.c ?: "")
                        }

                        // Built from vendor c with purpose names. Restrictions do not affect this
                        // list.
                        val nonStandardPurposesLiIds = disclosedStandardPurposeLiIds.map {
                            IdAndName(it, holder.purposes?.get(it.toString())?.c ?: "")
                        }

                        // Special features are vendor f minus the ids in settings T.
                        val specialFeatures = vendor.f
                            .filterNot { it in settings.T }
                            .map {
                                IdAndName(it, holder.specialFeatures?.get(it.toString())?.c ?: "")
                            }

                        // Vendor d ids are named from the holder's specialPurposes map.
                        val strictStandardPurposes = vendor.d.map {
                            IdAndName(it, holder.specialPurposes?.get(it.toString())?.c ?: "")
                        }

                        // A null s stays null here and becomes an empty list when the vendor is
                        // built.
                        val dataCategories = vendor.s?.map {
                            IdAndName(it, holder.dataCategories?.get(it.toString())?.b ?: "")
                        }

                        // True whenever vendor b is empty and vendor d is non-empty, whatever a_4
                        // holds. For example, ([5], [], [1]) is true and ([], [3], [1]) is false.
                        val purposesLiRequireConsentOnly = isLegitimateOnly(vendor.a_4, vendor.b, vendor.d)

                        // The id comes from vendor o, not from the map key. Both consentedIds and
                        // the bitfield checks use it.
                        val id = vendor.o
                        if (purposesLiRequireConsentOnly) {
                            consentedIds.add(id)
                        }
                        val isConsentGivenByIab = settingsData.vendorConsents.has(id)
                        // Null when purposeConsentMap has no entry for vendor o. The entry's own
                        // value is never read: any present key gives true when the vendor is set
                        // in vendorLegitimateInterests or is legitimate-only.
                        val isPUR2 = purposeConsentMap[vendor.o]?.let {
                            val isStandardLi = settingsData.vendorLegitimateInterests.has(id)
                            isStandardLi || isLegitimateOnly(vendor.a_4, vendor.b, vendor.d)
                        }

                        // The consent toggle needs a non-empty a_4-derived list after restrictions
                        // and settings.a() returning true.
                        val consentToggleEnabled =
                            disclosedOnlyStandardPurposesLiIdAndName.isNotEmpty() && settings.a()
                        // The legitimate-interest toggle needs the b-derived list to be non-empty,
                        // settings.a() to be true and settings A to be false.
                        val legIntToggleEnabled =
                            nonStandardPurposesIdsAndNames.isNotEmpty() && settings.a() && !settings.A

                        val nonStandardConsentsEnabled = settings.K.contains(id)

                        // A missing q still produces a DataRetention, built from null values.
                        val retention = vendor.q
                        val dataRetention = DataRetention(
                            retention?.a_4,
                            RetentionPeriod.a(retention?.b),
                            RetentionPeriod.a(retention?.c)
                        )

                        // The TCFVendor arguments are positional, so their order must match the
                        // constructor exactly.
                        add(
                            TCFVendor(
                                isConsentGivenByIab,
                                features,
                                nonStandardPurposesLiIds,
                                id,
                                isPUR2,
                                nonStandardPurposesIdsAndNames,
                                vendor.p,
                                vendor.g,
                                disclosedOnlyStandardPurposesLiIdAndName,
                                restrictions,
                                specialFeatures,
                                strictStandardPurposes,
                                consentToggleEnabled,
                                legIntToggleEnabled,
                                vendor.j,
                                vendor.k,
                                vendor.l,
                                vendor.m,
                                vendor.n,
                                nonStandardConsentsEnabled,
                                dataRetention,
                                dataCategories ?: emptyList(),
                                vendor.r ?: emptyList()
                            )
                        )
                    }
                }
            }

            // Both caches are replaced in the same step, so consentedVendorIds always reflects the
            // vendor list currently cached.
            cachedVendors.clear()
            cachedVendors.addAll(sortedByKey(vendorList) { it.d })
            consentedVendorIds.clear()
            consentedVendorIds.addAll(consentedIds)
        }

        // Returns a copy, so callers cannot change the cache.
        return cachedVendors.toList()
    }

    /**
     * Builds a fresh model and decodes the stored string over it. It then applies CMP fields from
     * the settings, loads the vendor list, resolves the language and narrows the vendors. For
     * SERVICE storage it also makes publisher restrictions match the changed purposes, and finally
     * it copies the stored purpose map.
     */
    override suspend fun initialize(
        settingsData: TCF2Settings,
        storedConsent: StorageTCF
    ): Result<Unit> {
        // The same holder is loaded below and attached to the publisher restrictions when they
        // have no vendor list.
        val holder = ConsentSettingsHolder(tcfFacade)
        tcModel = ConsentSettings(holder)

        val tcf = storedConsent.a_4
        // A blank stored string skips decoding and keeps the fresh model.
        if (tcf.isNotBlank()) {
            val result = runCatching {
                // When decoding fails, the assignment never happens, so tcModel keeps the fresh
                // model and the failure is only logged.
                tcModel = ConsentSettingsFactory.decode(tcf, tcModel!!)
            }
            if (result.isFailure) {
                result.exceptionOrNull()?.let {
                    logger.error("Usercentrics: Unable to init TCF", it)
                }
            }
        }

        // These fields are set after decoding, so the settings' values replace any decoded ones.
        tcModel?.run {
            setCmpId(IntValue(settingsData.G))
            setCmpVersion(IntValue(settingsData.H))

            // The model is service-specific exactly when the storage type is SERVICE.
            isServiceSpecific = settingsData.S == StorageType.SERVICE
            setPublisherCountryCode(settingsData.N)
            purposeOneTreatment = settingsData.O
        }

        // A load failure returns here with tcModel already replaced, so callers still see the new
        // model.
        val result = holder.load()
        if (result.isFailure) {
            result.exceptionOrNull()?.let {
                return Result.failure(it)
            }
        }

        // data!! throws when settings or data are missing. The language is then resolved the same
        // way applyLanguage does it.
        val settingsLanguage = settingsService.settings?.data!!.d
        val languageCode = settingsLanguage.takeIf {
            TcfLanguages.supportedLanguages.contains(it.uppercase())
        } ?: TcfLanguages.mapLanguage(settingsLanguage) ?: "en"

        // A failed reset returns before any vendor narrowing or restriction setup.
        resetVendorList(languageCode).onFailure {
            return Result.failure(it)
        }

        // The vendor list is narrowed to settings P after the language reset.
        val activeVendors = getSettings()!!.P
        tcModel?.gvl?.narrowVendors(activeVendors)

        /*
         * Hand the vendor list to the publisher restrictions
         * */
        tcModel?.publisherRestrictions?.let {
            // An existing vendor list is left alone. Only a missing one gets the holder.
            if (it.vendorList == null) {
                it.vendorList = holder
            }
        }

        /*
         * Init changed purposes
         * */
        if (settingsData.S == StorageType.SERVICE) {
            // When e0 is null, changedPurposes keeps whatever an earlier initialize call set, or
            // the three empty lists.
            settingsData.e0?.let { purposes ->
                changedPurposes = if (purposes.c.isNotEmpty()) {
                    purposes
                } else {
                    // When the third list is empty, ConsentLists.pendingEntries takes its
                    // place and the first two lists are kept.
                    TCF2ChangedPurposes(purposes.a, purposes.b, ConsentLists.pendingEntries as List<Int>)
                }
            }

            /*
             * Drop restrictions that are not among the changed purposes
             * */
            val preparedChangedPurposes = (changedPurposes.a.map {
                // Keys pair each id with a type: first-list ids with REQUIRE_CONSENT, second with
                // REQUIRE_LI, third with NOT_ALLOWED. For example, [2], [], [3] yields keys for
                // (2, REQUIRE_CONSENT) and (3, NOT_ALLOWED). The set drops repeats.
                TcfPurposeEntry(it, RestrictionType.REQUIRE_CONSENT).hashKey()
            } + changedPurposes.b.map {
                TcfPurposeEntry(it, RestrictionType.REQUIRE_LI).hashKey()
            } + changedPurposes.c.map {
                TcfPurposeEntry(it, RestrictionType.NOT_ALLOWED).hashKey()
            }).toSet()

            // A null map yields an empty key set below and an empty map has nothing to remove, so
            // in effect every existing key not among the prepared keys is removed.
            val tcModelRestrictions = tcModel?.publisherRestrictions?.restrictionMap
            if (tcModelRestrictions == null || tcModelRestrictions.isNotEmpty()) {
                // Keys are copied into a set first, so removing entries does not alter the
                // collection being iterated.
                val tcModelPurposeIds =
                    tcModel?.publisherRestrictions?.restrictionMap?.keys?.toSet() ?: emptySet()
                (tcModelPurposeIds - preparedChangedPurposes).forEach { customConsent ->
                    tcModel?.publisherRestrictions?.restrictionMap?.remove(customConsent)
                }
            }

            // Each prepared key not yet in hashes is recorded there and mapped to a new set
            // holding every vendor id of the vendor list. Nothing is added when the vendor list or
            // its ids are null.
            tcModel?.publisherRestrictions?.run {
                vendorList?.vendorIds?.let { consentedDisclosedVendorIds ->
                    preparedChangedPurposes.forEach { customPurposeConsent ->
                        if (!hashes.contains(customPurposeConsent)) {
                            hashes.add(customPurposeConsent)
                            val consent = SortedSet<Int>()
                            consentedDisclosedVendorIds.forEach { vendorId ->
                                consent.set.add(vendorId)
                            }
                            restrictionMap[customPurposeConsent] = consent
                            bitLength = 0
                        }
                    }
                }
            }
        }

        // An empty stored map skips updatePurposeMap, so purposeConsentMap keeps its earlier
        // contents.
        val purposes = storedConsent.b
        if (purposes.isNotEmpty()) {
            updatePurposeMap(settingsData, purposes)
        }
        return Result.success(Unit)
    }

    /**
     * Fails at once when settings are missing. Otherwise it loads the stored record for this
     * settings id, initializes from it, and records this id as current. When the previous id
     * differs, it rewrites the stored strings under the new id.
     */
    override suspend fun applySettingsId(settingsId: String): Result<Unit> {
        val settings = getSettings()
            ?: return Result.failure(MessageException("TCF Options are empty", IllegalStateException()))

        val serviceStorage = (storageInstance as ConsentStorage)

        // For settings id "abc" the key is "tcf-abc".
        val tcfKey = "tcf-$settingsId"
        // A missing key becomes "", which skips decoding.
        val rawTcf = serviceStorage.securePrefs.getString(tcfKey, null) ?: ""
        if (rawTcf.isNotBlank()) {
            // When decoding yields null, tcfSettings keeps its current value, and initialize uses
            // that instead.
            JsonUtils.decodeOrNull(
                JsonUtils.json,
                StorageTCF.serializer(),
                rawTcf,
                serviceStorage.logger
            )?.let {
                serviceStorage.tcfSettings = it
            }
        }
        val storedTcfConsent = serviceStorage.tcfSettings

        // An initialize failure returns before any preference is written.
        val result = initialize(
            settingsData = settings,
            storedConsent = storedTcfConsent
        )
        if (result.isFailure) {
            result.exceptionOrNull()?.let {
                return Result.failure(it)
            }
        }

        /*
         * If consent is not needed, GDPR is marked as not applying
         * */
        if (settingsOrchestrator.shouldSkipConsent) {
            // Storage receives 0 for this key directly here, and encodeConsentString derives the
            // same 0 because isConsentRequired returns false under the same flag.
            serviceStorage.saveValues(mapOf("IABTCF_gdprApplies" to 0))
        }

        val actualSettingsKey = "actual_tcf"
        // The previous id is read before the new one overwrites it.
        val oldSettingsId = serviceStorage.securePrefs.getString(actualSettingsKey, "") ?: ""
        serviceStorage.securePrefs.putString(actualSettingsKey, settingsId)

        // The restore runs only when a non-blank previous id differs from the new one. It is
        // skipped on first use and on a repeat of the same id.
        if (oldSettingsId.isNotBlank() && oldSettingsId != settingsId) {
            serviceStorage.clearLegacyKeys()

            /*
             * Restore the stored TC and additional consent strings for the new settings ID
             * */
            encodeConsentString(tcString = storedTcfConsent.a_4)
            // A null or blank stored additional-consent string skips this whole block.
            storedTcfConsent.c?.takeIf { it.isNotBlank() }?.let { consentString ->
                additionalConsentModeService.acString = consentString
                (additionalConsentModeService.storage as ConsentStorage)
                    .plainPrefs.putString("IABTCF_AddtlConsent", consentString)
                // Consents are recomputed and applied only when ad-tech providers are present.
                if (!additionalConsentModeService.adTechProviders.isNullOrEmpty()) {
                    additionalConsentModeService.applyConsents(additionalConsentModeService.computeConsents())
                }
            }
        }

        return Result.success(Unit)
    }

    /**
     * A null model or vendor holder makes the !! throw inside runCatching, and a failed
     * changeLanguage result is rethrown by getOrThrow. Both end up wrapped in one MessageException
     * that carries the cause's message.
     */
    override suspend fun resetVendorList(language: String): Result<Unit> {
        return runCatching {
            val holder = tcModel?.gvl!!
            holder.changeLanguage(language).getOrThrow()
        }.fold(
            onSuccess = {
                Result.success(Unit)
            },
            onFailure = {
                Result.failure(
                    MessageException(
                        "Usercentrics: Unable to reset Global Vendor List: ${it.message}",
                        it
                    )
                )
            }
        )
    }

    /**
     * Writes each decision's id into the model's purposeConsents and purposeLegitimateInterests. A
     * null or false value unsets the id, a repeated id ends with its last decision, and a null
     * model makes every write a no-op.
     */
    override fun applyVendorConsents(vendors: List<TcfUserDecisionOnPurpose>) {
        vendors.forEach { vendorConsent ->
            val id = vendorConsent.id
            if (vendorConsent.consent == true) {
                tcModel?.purposeConsents?.set(id)
            } else {
                tcModel?.purposeConsents?.unset(id)
            }

            if (vendorConsent.legitimateInterestConsent == true) {
                tcModel?.purposeLegitimateInterests?.set(id)
            } else {
                tcModel?.purposeLegitimateInterests?.unset(id)
            }
        }
    }

    /**
     * Sorts ids into enabled and disabled lists, then writes them into the model's vendorConsents
     * and vendorLegitimateInterests. It throws when there is no model.
     */
    override fun applyPurposeConsents(purposes: List<TcfUserDecisionOnVendor>) {
        val model = tcModel!!

        val purposeConsentEnabledIds = mutableListOf<Int>()
        val purposeConsentDisabledIds = mutableListOf<Int>()

        val purposeLiEnabledIds = mutableListOf<Int>()
        val purposeLiDisabledIds = mutableListOf<Int>()

        // A null consent or legitimate-interest value counts as disabled.
        purposes.forEach { purposeConsent ->
            val id = purposeConsent.id

            if (purposeConsent.consent == true) {
                purposeConsentEnabledIds.add(id)
            } else {
                purposeConsentDisabledIds.add(id)
            }

            if (purposeConsent.legitimateInterestConsent == true) {
                purposeLiEnabledIds.add(id)
            } else {
                purposeLiDisabledIds.add(id)
            }
        }

        model.run {
            // unsetAll runs after setAll, so an id listed as both true and false, such as (5,
            // true) and (5, false), is passed to unsetAll last.
            vendorConsents.setAll(purposeConsentEnabledIds)
            vendorConsents.unsetAll(purposeConsentDisabledIds)

            vendorLegitimateInterests.setAll(purposeLiEnabledIds)
            vendorLegitimateInterests.unsetAll(purposeLiDisabledIds)
        }
    }

    /**
     * The parameter shadows the field, so the field has to be reached through
     * this@TcfConsentService.
     */
    override fun updatePurposeMap(
        settingsData: TCF2Settings,
        purposeConsentMap: Map<Int, Boolean>
    ) {
        this@TcfConsentService.purposeConsentMap.apply {
            clear()
            putAll(purposeConsentMap)
        }

        // For SERVICE storage only the map is kept and disclosedVendors is not touched.
        if (settingsData.S == StorageType.SERVICE) return

        tcModel!!.run {
            // Every key is marked as disclosed, including keys whose value is false. tcModel!!
            // throws when there is no model.
            disclosedVendors.setAll(purposeConsentMap.keys.toList())
        }
    }

    /**
     * Features and everything after the purpose block are recomputed on every call. Purposes are
     * built only while cachedPurposes is empty. tcfData is assigned at the end.
     */
    override fun buildTcfData() {
        ThreadGuard.check()

        // Feature ids come from each vendor's b list and are looked up in the model's features.
        // Ids without an entry are dropped, and the result is sorted by a.
        val features = getVendors().flatMap { vendor ->
            (vendor.b.map { it.a })
        }.distinct()

        val usercentricsTcfFeatures = features.mapNotNull {
            tcModel?.gvl?.features?.get(it.toString())
        }.map {
            TCFFeature(it.b, it.a, it.c, it.d)
        }

        val formattedFeatures = sortedByKey(usercentricsTcfFeatures.toList()) { it.a }

        // Purposes come from getUniqueIds, and ids with no purpose entry are skipped.
        if (cachedPurposes.isEmpty()) {
            val enabledIdsForStandardPurposes = getUniqueIds()

            val dataPrivacyStacks = getStacks()
            val vendors = getVendors()

            val settings = getSettings()!!

            val purposes = mutableListOf<TCFPurpose>()

            val allPurposeConsentsIdAndNames = vendors.flatMap { vendor ->
                vendor.f.map { it.a }
            }.distinct()
            val allLegIntIdAndNames = vendors.flatMap { vendor ->
                vendor.i.map { it.a }
            }.distinct()

            enabledIdsForStandardPurposes.forEach { pid ->
                val purposeDetails = tcModel?.gvl?.purposes?.get(pid.toString())
                // The first stack whose d list contains the purpose sets both the stack membership
                // flag and the vendor count.
                val isSelectedStack =
                    dataPrivacyStacks.find { stack -> stack.d.contains(pid) }

                purposeDetails?.let {
                    val consent = tcModel?.purposeConsents?.has(pid)
                    val isPartOfStack = isSelectedStack != null

                    // The value stays null while no stored purpose map exists. Otherwise it is
                    // read from purposeLegitimateInterests.
                    val isLiStandardPurposesConsentEnabled: Boolean? =
                        if (purposeConsentMap.isNotEmpty()) {
                            tcModel?.purposeLegitimateInterests?.has(pid)
                        } else {
                            null
                        }

                    // Requires the purpose in some vendor's i list and settings.a() returning
                    // true.
                    val legIntStandardEnabled =
                        allLegIntIdAndNames.contains(pid) && settings.a()
                    // Also requires purpose b to be other than 1 and settings A to be false. For
                    // example, a purpose with b equal to 1 is never enabled here.
                    val conStandardEnabled =
                        it.b != 1 && allPurposeConsentsIdAndNames.contains(pid) && settings.a()
                                && !settings.A

                    val stackVendorCount = isSelectedStack?.b

                    // Counts the matching ids across every vendor's combined i and f lists, so a
                    // vendor listing the purpose in both counts twice. Vendors with [3] and [3] in
                    // i and f plus another vendor with [3] in i give 3.
                    val associatedVendorCount: Int = vendors.sumOf { vendor ->
                        vendor.i.plus(vendor.f).count { name -> name.a == pid }
                    }

                    purposes.add(
                        TCFPurpose(
                            it.a,
                            it.d,
                            it.b,
                            it.c,
                            consent,
                            isPartOfStack,
                            isLiStandardPurposesConsentEnabled,
                            legIntStandardEnabled,
                            conStandardEnabled,
                            stackVendorCount,
                            associatedVendorCount,
                        )
                    )
                }
            }

            cachedPurposes.clear()
            // Sorted by purpose c before caching. The copy below is what tcfData exposes.
            cachedPurposes.addAll(sortedByKey(purposes.toList()) { it.c })
        }
        val publisherPurposes = cachedPurposes.toMutableList()

        // Special-feature ids come from getDisabledIds. Each is looked up in the model's
        // specialFeatures, missing entries are dropped, and the results are sorted by c.
        val specialFeatureIds = getDisabledIds()

        val dataPrivacyStacks = getStacks()
        val settings = getSettings()!!

        val specialFeatures = sortedByKey(specialFeatureIds.mapNotNull { pid ->
            tcModel?.gvl?.specialFeatures?.get(pid.toString())?.let { sf ->
                val optedIn = tcModel?.specialFeatureOptins?.has(pid)
                val isSelectedStack = dataPrivacyStacks.find { stack -> stack.e.contains(pid) }

                TCFSpecialFeature(
                    sf.a,
                    sf.d,
                    sf.b,
                    sf.c,
                    optedIn,
                    isSelectedStack != null,
                    isSelectedStack?.b,
                    settings.a()
                )
            }
        }.toList()) { it.c }

        // Special purposes come from each vendor's l ids, with missing entries dropped, sorted by
        // a.
        val specialPurposeIds = getVendors().flatMap { vendor ->
            vendor.l.map { it.a }
        }.distinct()

        val specialPurposes = sortedByKey(specialPurposeIds.mapNotNull { pid ->
            tcModel?.gvl?.specialPurposes?.get(pid.toString())?.let { sp ->
                TCFSpecialPurpose(sp.b, sp.a, sp.c, sp.d)
            }
        }.toList()) { it.a }

        // Stacks are sorted by b.
        val stacks = sortedByKey(getStacks()) { it.b }

        // The vendor list sorted by d fills this constructor position.
        val dataCategories = sortedByKey(getVendors()) { it.d }

        // This is the stored string field that initialize decodes, read back as it is.
        val tcString = (storageInstance as ConsentStorage).tcfSettings.a_4

        val implicitConsentData = settingsService.settings?.servicesCount ?: 0

        val additionalStringConsent =
            additionalConsentModeService.adTechProviders?.size ?: 0

        // Example: 40 cached vendors, servicesCount 5 and 3 ad-tech providers give 48. Null counts
        // add 0.
        val finalPublisherPurposesVendorCount =
            cachedVendors.size + implicitConsentData + additionalStringConsent

        // Assigned last, which getTcfData's !! depends on.
        tcfData = TCFData(
            formattedFeatures,
            publisherPurposes,
            specialFeatures,
            specialPurposes,
            stacks,
            dataCategories,
            tcString,
            finalPublisherPurposesVendorCount,
        )
    }

    /**
     * Walks the field names of each segment in the model's prepared form and collects bitfields,
     * counters and flags into local variables. It then saves them with the given tcString, which
     * is stored as it is, plus fixed keys. It does nothing when there is no model.
     */
    @Suppress("UNCHECKED_CAST")
    override fun encodeConsentString(tcString: String) {
        ThreadGuard.check()

        val model = tcModel ?: return

        // gdprApplies comes from isConsentRequired: 1 when consent is required, else 0.
        val gdprApplies = if (isConsentRequired()) 1 else 0

        var publisherRestriction: Map<Int, String> = emptyMap()

        val encodedModel = PreEncoder.process(model)
        val version = encodedModel.version
        // Every version other than 2 throws before anything is written.
        if (version != 2) {
            throw EncodingException("Error encoding TCF String. Invalid version: $version", 3)
        }

        val coreSegments = listOf(Segment.CORE)
        // The second segment is PUBLISHER_TC for a service-specific model and VENDORS_DISCLOSED
        // otherwise.
        val sequence = if (encodedModel.isServiceSpecific) {
            SequenceItem(coreSegments.toMutableList().apply { add(Segment.PUBLISHER_TC) }.toList())
        } else {
            SequenceItem(coreSegments.toMutableList().apply { add(Segment.VENDORS_DISCLOSED) }.toList())
        }

        // Strings start as "AA" or "" and are written even when their field never appears. Ints
        // start as null and are left out unless their field is seen.
        var publisherCountry = "AA"
        var vendorConsents = ""
        var vendorLegitimateInterests = ""
        var purposeConsents = ""
        var purposeLegitimateInterests = ""
        var specialFeatureOptins = ""
        var publisherConsents = ""
        var publisherLegitimateInterests = ""
        var publisherCustomConsents = ""
        var publisherCustomLegitimateInterests = ""
        var cmpId: Int? = null
        var cmpVersion: Int? = null
        var policyVersion: Int? = null
        var purposeOneTreatment: Int? = null
        var useNonStandardStacks: Int? = null

        for (segment in sequence.value as List<Segment>) {
            val itemMap = FieldSequence.sequences.v2 as SequenceItem
            // A segment with no field list in the sequence map is skipped.
            val fieldNames = (itemMap.value as Map<*, *>)[segment] as List<String>? ?: continue

            for (fieldName in fieldNames) {
                val encodable = model.getField(fieldName)

                // fields without a fixed length may take it from the number of custom purposes
                val bitLength = BitLength.fromFieldName(fieldName)?.length
                    ?: if (FieldSequence.usesCustomPurposeCount(fieldName)) {
                        model.getNumCustomPurposes().value
                    } else {
                        0
                    }

                // Any exception, including the unknown-field one below, is rethrown as an
                // EncodingException that names the segment and field, so the original message ends
                // up nested inside it.
                try {
                    when (fieldName) {
                        "vendorConsents" -> vendorConsents =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "cmpId", "cmpVersion", "consentScreen", "vendorListVersion", "policyVersion" -> {
                            val intValue = (encodable as IntValue)
                            if (fieldName == "cmpId") {
                                cmpId = intValue.value
                            }
                            if (fieldName == "cmpVersion") {
                                cmpVersion = intValue.value
                            }
                            if (fieldName == "consentScreen") {
                                NumericCodec.encodeNumeric(IntValue(intValue.value), bitLength)
                            }
                            if (fieldName == "vendorListVersion") {
                                NumericCodec.encodeNumeric(IntValue(intValue.value), bitLength)
                            }
                            if (fieldName == "policyVersion") {
                                policyVersion = intValue.value
                            }
                        }

                        "numCustomPurposes", "version" -> {
                            val number = encodable as NumericHolder
                            if (fieldName != "version") {
                                NumericCodec.encodeNumeric(IntValue(number.value), bitLength)
                            }
                        }

                        "segmentType" ->
                            NumericCodec.encodeNumeric((encodable as IntValue), bitLength)

                        "purposeConsents" -> purposeConsents =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "publisherCountryCode", "consentLanguage" -> {
                            val text = encodable as StringHolder
                            if (fieldName == "publisherCountryCode") {
                                publisherCountry = text.value
                            }
                        }

                        "publisherCustomConsents" -> publisherCustomConsents =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "isServiceSpecific", "useNonStandardStacks", "purposeOneTreatment" -> {
                            val flag = encodable as BooleanHolder
                            if (fieldName == "useNonStandardStacks") {
                                useNonStandardStacks = BoolCodec.encodeBit(flag.value).toInt()
                            }
                            if (fieldName == "purposeOneTreatment") {
                                purposeOneTreatment = BoolCodec.encodeBit(flag.value).toInt()
                            }
                        }

                        "publisherRestrictions" -> publisherRestriction =
                            StringMapBuilder.buildStringMap((encodable as PurposeIndexHolder).restrictions)

                        "purposeLegitimateInterests" -> purposeLegitimateInterests =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "publisherConsents" -> publisherConsents =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "vendorLegitimateInterests" -> vendorLegitimateInterests =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "created", "lastUpdated" -> {
                            val date = encodable as LongHolder
                            if (fieldName == "created") {
                                BitLengthCodec.encodeBits(bitLength, date.value!!)
                            }
                            if (fieldName == "lastUpdated") {
                                BitLengthCodec.encodeBits(bitLength, date.value!!)
                            }
                        }

                        "publisherCustomLegitimateInterests" -> publisherCustomLegitimateInterests =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "publisherLegitimateInterests" -> publisherLegitimateInterests =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "specialFeatureOptins" -> specialFeatureOptins =
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "vendorsDisclosed" ->
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        "vendorsAllowed" ->
                            BitfieldCodec.encodeBitfield((encodable as VectorHolder).vector, null)

                        else -> throw EncodingException(
                            "Error encoding $segment->$fieldName, value: $encodable",
                            3
                        )
                    }
                } catch (t: Throwable) {
                    throw EncodingException("Error encoding $segment->$fieldName: ${t.message}", 3)
                }
            }
        }

        val stringValues = mutableMapOf<String, String>()
        val intValues = mutableMapOf<String, Int>()

        // Null ints are skipped, while gdprApplies and every string key are always written.
        cmpId?.let { intValues["IABTCF_CmpSdkID"] = it }
        cmpVersion?.let { intValues["IABTCF_CmpSdkVersion"] = it }
        policyVersion?.let { intValues["IABTCF_PolicyVersion"] = it }
        intValues["IABTCF_gdprApplies"] = gdprApplies
        purposeOneTreatment?.let { intValues["IABTCF_PurposeOneTreatment"] = it }
        stringValues["IABTCF_TCString"] = tcString
        stringValues["IABTCF_PublisherCC"] = publisherCountry
        useNonStandardStacks?.let { intValues["IABTCF_UseNonStandardStacks"] = it }
        stringValues["IABTCF_VendorConsents"] = vendorConsents
        stringValues["IABTCF_VendorLegitimateInterests"] = vendorLegitimateInterests
        stringValues["IABTCF_PurposeConsents"] = purposeConsents
        stringValues["IABTCF_PurposeLegitimateInterests"] = purposeLegitimateInterests
        stringValues["IABTCF_SpecialFeaturesOptIns"] = specialFeatureOptins
        stringValues["IABTCF_PublisherConsent"] = publisherConsents
        stringValues["IABTCF_PublisherLegitimateInterests"] = publisherLegitimateInterests
        stringValues["IABTCF_PublisherCustomPurposesConsents"] = publisherCustomConsents
        stringValues["IABTCF_PublisherCustomPurposesLegitimateInterests"] = publisherCustomLegitimateInterests
        // This flag is always written as 1.
        intValues["IABTCF_EnableAdvertiserConsentMode"] = 1

        // Adds one key per restriction entry, with the key number appended. For example, entry 2
        // becomes IABTCF_PublisherRestrictions2.
        for ((purposeId, restriction) in publisherRestriction) {
            stringValues["IABTCF_PublisherRestrictions$purposeId"] = restriction
        }

        (storageInstance as ConsentStorage).saveValues(intValues + stringValues)
    }

    /**
     * Stamps the model with the config's consent screen and the current time, clears every cache,
     * and rebuilds tcfData on the dispatcher.
     */
    @Throws(EncodingException::class)
    override fun reset(config: ConfigRepositoryHolder) {
        tcModel?.setConsentScreen(IntValue(config.consentScreen))

        tcModel?.run {
            // A single timestamp is used for both fields, so created and lastUpdated are equal
            // after a reset.
            val currentTimeMillis = DateTime().timestamp()
            lastUpdated = currentTimeMillis
            created = currentTimeMillis
        }

        // The caches are cleared before the task starts, so the rebuild works from fresh data.
        cachedVendors.clear()
        cachedPurposes.clear()
        tcfData = null
        consentedVendorIds.clear()

        // getTcfData assigns tcfData itself, and the callbacks then store the result again, or
        // null on failure so the next read rebuilds.
        val task = dispatcher.launchAsync {
            getTcfData()
        }
        task.onSuccess {
            tcfData = it as TCFData
        }
        task.onFailure {
            tcfData = null
        }
    }

    private companion object {
        /**
         * Returns the ids in set order minus any in excluded. An empty excluded list returns every
         * id.
         */
        private fun excludeIds(ids: LinkedHashSet<Int>, excluded: List<Int>): List<Int> {
            if (excluded.isEmpty()) {
                return ids.toList()
            }
            return ids.filter { !excluded.contains(it) }
        }

        /**
         * The two clauses differ only on whether the first list is empty, so the result is true
         * exactly when purposesId is empty and strictStandardPurposes is not.
         */
        private fun isLegitimateOnly(
            purposesLi: List<Int>,
            purposesId: List<Int>,
            strictStandardPurposes: List<Int>
        ) = purposesLi.isEmpty() && purposesId.isEmpty() && strictStandardPurposes.isNotEmpty()
                || purposesLi.isNotEmpty() && purposesId.isEmpty() && strictStandardPurposes.isNotEmpty()

        /**
         * Consent is true for default items. Otherwise an item with the consent flag gets its
         * consent value, or true when that value is null, and an item without the flag gets null.
         * Legitimate interest is the item's value, or false when null, if the flag is set, and
         * null otherwise. For example, no default, consent flag with value null, and no
         * legitimate-interest flag give (id, true, null).
         */
        private fun <T> buildIdAndConsents(
            source: List<T>,
            idGetter: (T) -> Int,
            hasLiGetter: (T) -> Boolean,
            hasConsentGetter: (T) -> Boolean,
            liConsentGetter: (T) -> Boolean?,
            consentGetter: (T) -> Boolean?,
            defaultConsentGetter: (T) -> Boolean,
        ): ArrayList<IdAndConsent> {
            val result = ArrayList<IdAndConsent>(source.size)
            for (item in source) {
                val defaultConsent = defaultConsentGetter(item)
                val consent = when {
                    defaultConsent -> true
                    hasConsentGetter(item) -> consentGetter(item) ?: true
                    else -> null
                }

                val id = idGetter(item)
                val legitimate = if (hasLiGetter(item)) {
                    liConsentGetter(item) ?: false
                } else {
                    null
                }
                result.add(IdAndConsent(id, consent, legitimate))
            }
            return result
        }

        /**
         * Keeps the order of raw, and server entries with no raw counterpart are dropped. The
         * first server entry with the same id overrides consent, and its defaultConsent overrides
         * legitimate interest. A null server value falls back to raw. For example, raw (4, null,
         * false) with server (4, consent true, defaultConsent null) gives (4, true, false).
         */
        private fun mergeConsents(
            raw: ArrayList<IdAndConsent>,
            server: List<ConsentedAdTechProvider>
        ): ArrayList<TcfConsentDecision> {
            val mergedList = ArrayList<TcfConsentDecision>()
            for (consent in raw) {
                val found = server.firstOrNull { it.id == consent.a_4 }
                val consentId = consent.a_4
                val consentValue = found?.consent ?: consent.b
                val legitimateInterestValue = found?.defaultConsent ?: consent.c
                mergedList.add(
                    TcfConsentDecision().apply {
                        this.consent = consentValue
                        this.id = consentId
                        this.legitimateInterestConsent = legitimateInterestValue
                    }
                )
            }
            return mergedList
        }
    }
}
