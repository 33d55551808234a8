// Stands in for the Usercentrics SDK's region where a US privacy framework applies (not served by
// any registry).
package consent.data

enum class FrameworkRegionMode { US_ONLY, US_CA_ONLY, ALL }
