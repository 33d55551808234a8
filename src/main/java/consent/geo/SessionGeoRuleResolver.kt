/*
 * Picks the consent geo rule for a session. It fetches the rule set, settles the user location
 * from the fetched value or the stored one, and throws MessageException if neither exists. It then
 * matches the rules against that location.
 */
package consent.geo

import com.usercentrics.sdk.v2.ruleset.data.GeoRule
import com.usercentrics.sdk.v2.ruleset.data.SessionGeoRule
import consent.fetch.ConsentDataRepository
import errors.MessageException
import location.LocationStore

class SessionGeoRuleResolver(
    val ruleSetRepository: ConsentDataRepository,
    val locationService: LocationStore
) {

    suspend fun resolveSessionGeoRule(id: String): SessionGeoRule {
        val savedLocation = locationService.loadLocation()
        val (ruleSet, loadedLocation) = ruleSetRepository.fetchRuleSet(id, !savedLocation)
        // An empty loaded location falls back to the stored one, if there is one
        val finalLocation = loadedLocation.takeUnless { it.isEmpty() }
            ?: savedLocation.takeIf { it }?.let { locationService.location }
            ?: throw MessageException("Unable to find user current location.", null)

        var geoRule: GeoRule? = null
        var countryRule: GeoRule? = null
        // A rule whose b holds finalLocation.b ends the scan, while one whose b holds
        // finalLocation.a is only remembered, and a later such rule replaces it. The result is the
        // first b match, else the last a match.
        for (rule in ruleSet.a) {
            when {
                finalLocation.b in rule.b -> {
                    geoRule = rule
                    break
                }

                finalLocation.a in rule.b -> countryRule = rule
            }
        }
        val matchingRule = geoRule ?: countryRule

        // With no match, the id comes from ruleSet.b, and only then can the display flag be true.
        // For example, R1 (a match) then R2 (b match) picks R2 with the flag false.
        val usedDefault = matchingRule == null
        val geoRuleId = matchingRule?.a ?: ruleSet.b.a
        val dpsDisplayEnabled = if (usedDefault) ruleSet.b.b else false
        // Duplicate ids collapse in the set, and the capacity leaves room for every rule plus the
        // default.
        val usedRuleSets = HashSet<String>(ruleSet.a.size + 1).apply {
            add(ruleSet.b.a)
            for (gr in ruleSet.a) add(gr.a)
        }

        return SessionGeoRule(geoRuleId, dpsDisplayEnabled, finalLocation, usedRuleSets)
    }
}
