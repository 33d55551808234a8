/*
 * Wraps a single url string as a data-class value.
 */
package com.dordavel.channel.plugin.android.model.rest

data class RouteInfo(val url: String)
