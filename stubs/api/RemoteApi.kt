// Stands in for the Usercentrics SDK's TCF endpoints (declarations, additional consent providers) (not served by any registry), joined to the project's class of that role.
package api

typealias RemoteApi = tcf.AddressApi
