// Stands in for the Usercentrics SDK's CDN address resolver (not served), joined to the project's
// class of that role.
package resolver

typealias NetworkResolver = config.UrlProvider
