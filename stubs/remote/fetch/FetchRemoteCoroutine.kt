// Stands in for the Usercentrics SDK's rule set request of its data repository (not served by any
// registry).
package remote.fetch

import consent.fetch.ConsentDataRepository
import rulesetapi.RuleSetApi

class FetchRemoteCoroutine(
    private val repository: ConsentDataRepository,
    private val id: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = (repository.api as RuleSetApi).fetch(id, repository.buildHeaders())
}
