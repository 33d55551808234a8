// Stands in for the error-recovery type of Shopify's Checkout Sheet Kit (com.shopify:checkout-sheet-kit, not served)
// that the kit's configuration file in the first commit (model/Configuration2) holds in its errorRecovery field; the
// minified build merged it into app.fcm.PlatformBridge. The configuration only compares, hashes and prints it, so it
// has no members here.
package model

interface ErrorRecovery
