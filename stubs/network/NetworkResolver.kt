// Stands in for the Usercentrics SDK's CDN address resolver (not served by any registry), joined to the project's class of that role.
package network

typealias NetworkResolver = config.UrlProvider
