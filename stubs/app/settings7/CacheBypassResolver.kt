// Stands in for the Usercentrics SDK's cache bypass state (not served by any registry): set when
// the settings came fresh from the network, so the requests that follow skip the cache too.
package app.settings7

class CacheBypassResolver {
    var bypassCache: Boolean = false
}
