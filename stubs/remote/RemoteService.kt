// Stands in for the Usercentrics SDK's remote service (not served by any registry): it keeps its two repositories.
package remote

class RemoteService(val clientRepository: Any?, val remoteRepository: Any?)
