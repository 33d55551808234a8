// Stands in for the Usercentrics SDK's aggregator endpoint (not served by any registry), joined to the project's class of that role.
package resources

typealias RemoteResourceApi = aggregator.AggregatorApi
