// Stands in for Channel.io's text lookup as its popup calls it, with the key as an argument (its other
// files call it on the key, String.translate).
package io.channel.plugin.android.extension

import android.content.Context

/** The text Channel.io gives for [key], as [String.translate]. */
fun translate(key: String, context: Context): String = key.translate(context)
