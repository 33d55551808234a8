// Stand-in for the MoEngage core's data-center authority record (not served): a host name and
// whether requests to it are blocked.
package db

import kotlinx.serialization.Serializable

@Serializable
data class AuthorityEntry(val name: String, val blocked: Boolean = false)
