// Stands in for the Usercentrics SDK's layout choice of the banner's buttons (not served by any
// registry).
package consent.data

enum class BasketInfoBarLayout { BOTH, LEFT }
