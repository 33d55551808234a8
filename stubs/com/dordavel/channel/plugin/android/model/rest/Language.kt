// Stands in for Channel.io's Language model (not served): a language the plugin offers, by its code
// and its name in that language.
package com.dordavel.channel.plugin.android.model.rest

data class Language(val code: String, val localizedName: String?)
