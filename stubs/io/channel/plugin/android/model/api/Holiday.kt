// Stands in for Channel.io's Holiday model: one closed day of a channel's operation, its date as
// the service's JSON gives it (ISO yyyy-MM-dd).
package io.channel.plugin.android.model.api

data class Holiday(val date: String?)
