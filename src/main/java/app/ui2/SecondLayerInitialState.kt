/*
 * Pairs a nullable CCPA toggle value with a nullable tab index.
 */
package app.ui2

data class SecondLayerInitialState(val ccpaToggleValue: Boolean?, val tabIndex: Int?)
