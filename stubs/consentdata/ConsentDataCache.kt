// Stands in for the Usercentrics SDK's in-memory cache of consent data (not served by any
// registry); consent2.SingletonFactory only creates it.
package consentdata

class ConsentDataCache
