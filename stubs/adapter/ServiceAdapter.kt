// Stands in for the Usercentrics SDK's adapter of the remote service for the consent coordinator (not served by any registry): it keeps the service.
package adapter

class ServiceAdapter(val remoteService: Any?)
