/*
 * Startup screen state: wrapped startup and deep-link results, fetch flags, a splash URL and an
 * optional store-info error.
 */
package app.startup2

import app.util.event.AddressCallback

data class ViewState(
    val startUpSuccess: AddressCallback<*>?,
    val deeplinkData: AddressCallback<*>?,
    val appPreStartFetched: Boolean,
    val splashScreenUrl: String?,
    val lottlePreStartFinishFlow: AddressCallback<*>?,
    val storeInfoFetched: Boolean,
    val storeInfoErrorMessage: String? = null,
)
