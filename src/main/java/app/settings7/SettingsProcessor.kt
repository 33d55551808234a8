/*
 * Builds the processor's settings state in two steps. initialize calls loadSettings, which fetches
 * settings, sets the shared bypass flag on cacheBypassResolver and drops flagged F entries. It
 * then passes the result to mergeServices, which keeps the F entries (with their nested h entries)
 * whose e matches a category. mergeServices fetches service templates for those entries from
 * aggregatorRepository and rebuilds each returned service with template and category values. The
 * outcome is stored in settings, which stays null until a run finishes.
 */
package app.settings7

import app.sort.SortKeyFunction
import com.usercentrics.sdk.core.settings.SettingsInitializationParameters
import com.usercentrics.sdk.v2.settings.data.UsercentricsService
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import consent.data.BasicConsentTemplate
import consent.data.NewSettingsData
import flow.RemoteDataSource
import flow.SettingsRepository

class SettingsProcessor(
    val settingsRepository: SettingsRepository,
    val aggregatorRepository: RemoteDataSource,
    val cacheBypassResolver: CacheBypassResolver,
) {
    /**
     * Null until initialize completes; a run that throws leaves the previous value in place.
     */
    var settings: NewSettingsData? = null

    suspend fun mergeServices(
        id: String,
        settings: UsercentricsSettings,
        bypassCache: Boolean
    ): Pair<List<UsercentricsService>, Int> {
        // Categories are keyed by their a; if G is null every template is skipped below and the
        // method returns an empty pair.
        val categoriesById = settings.G?.associateBy { it.a } ?: emptyMap()

        val templates = ArrayList<BasicConsentTemplate>()
        var count = 0
        for (template in settings.F) {
            if (!categoriesById.containsKey(template.e)) continue
            templates.add(BasicConsentTemplate(template.b(), template.e()))
            for (nested in template.h) {
                templates.add(BasicConsentTemplate(nested.b(), nested.e()))
            }
            // count tallies qualifying top-level entries only: two kept entries with one nested
            // entry each give four templates but a count of 2.
            count++
        }

        val sorted = templates.sortedWith(SortKeyFunction(27))
        // Nothing qualified, so no fetch is made; count is also 0 in this case.
        if (sorted.isEmpty()) {
            return Pair(emptyList(), 0)
        }

        // Each template is sent as templateId@version, so version 3 of template X becomes "X@3".
        val services = aggregatorRepository.fetchServiceTemplates(id, sorted.map { "${it.templateId}@${it.version}" }, bypassCache) as List<UsercentricsService>
        val processed = ArrayList<Unit>(services.size)
        val result = ArrayList<UsercentricsService>()

        for (service in services) {
            // Matches c against service.a and takes the first hit; services with no matching entry
            // or no known category are left out of result.
            val template = settings.F.firstOrNull { it.c == service.a }
            val category = template?.e?.let { categoryId -> categoriesById[categoryId] }
            if (template != null && category != null) {
                // A non-empty template value wins; a null or empty one falls back to the fetched
                // service.p.
                val legalBasis = if (template.j.isNullOrEmpty()) {
                    service.p
                } else {
                    template.j
                }
                // Copies the fetched service but overrides the legal basis, takes one value from
                // category.a, sets a flag when either category.e or template.g is true, and fills
                // the last four values from the template and category.
                result.add(
                    UsercentricsService(
                        service.a,
                        service.b,
                        service.c,
                        service.d,
                        service.e,
                        service.f,
                        service.g,
                        service.h,
                        service.i,
                        service.j,
                        service.k,
                        service.l,
                        service.m,
                        service.n,
                        service.o,
                        legalBasis,
                        service.q,
                        service.r,
                        service.s,
                        service.t,
                        service.u,
                        service.v,
                        service.w,
                        service.x,
                        service.y,
                        service.z,
                        category.a,
                        service.B,
                        service.C,
                        service.D,
                        service.E,
                        service.F,
                        service.G,
                        service.H,
                        service.I,
                        service.J,
                        service.K,
                        service.L,
                        service.M,
                        service.N,
                        service.O,
                        category.e || template.g,
                        service.Q,
                        template.a,
                        template.i,
                        template.k,
                        category.d,
                    ),
                )
            }
            processed.add(Unit)
        }
        return Pair(result, count)
    }

    suspend fun loadSettings(parameters: SettingsInitializationParameters): UsercentricsSettings {
        val settings = settingsRepository.fetchSettings(parameters)
        // Set before returning so initialize can read it right afterwards; true when parameters.e
        // is set or the repository reports wasSuccessful.
        cacheBypassResolver.bypassCache = parameters.e || settingsRepository.wasSuccessful

        // Drop templates whose flag is set
        val consentTemplates = settings.F.filter { it.a != true }

        // Rebuilds the fetched settings unchanged except for the filtered F list; entries whose a
        // is false or null are kept.
        return UsercentricsSettings(
            settings.a,
            settings.b,
            settings.c,
            settings.d,
            settings.e,
            settings.f,
            settings.g,
            settings.h,
            settings.i,
            settings.j,
            settings.k,
            settings.l,
            settings.m,
            settings.n,
            settings.o,
            settings.p,
            settings.q,
            settings.r,
            settings.s,
            settings.t,
            settings.u,
            settings.v,
            settings.w,
            settings.x,
            settings.y,
            settings.z,
            settings.A,
            settings.B,
            settings.C,
            settings.D,
            settings.E,
            consentTemplates,
            settings.G,
        )
    }

    /**
     * Order matters: loadSettings must run first because it sets the bypass flag that
     * mergeServices receives.
     */
    suspend fun initialize(parameters: SettingsInitializationParameters) {
        val loaded = loadSettings(parameters)
        val id = parameters.c
        val bypass = cacheBypassResolver.bypassCache
        val pair = mergeServices(id, loaded, bypass)
        val aggregated = pair.first
        val count = pair.second
        settings = NewSettingsData(
            data = loaded,
            services = aggregated,
            servicesCount = count,
        )
    }
}
