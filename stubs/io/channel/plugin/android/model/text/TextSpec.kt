// Stands in for Channel.io's TextSpec: a text given as is, or by its translation key.
package io.channel.plugin.android.model.text

import android.content.Context
import com.dordavel.channel.plugin.android.util.ResUtils

sealed class TextSpec {
    abstract fun getText(context: Context): String

    data class Plain(val text: String?) : TextSpec() {
        override fun getText(context: Context): String = text.orEmpty()
    }

    data class Translate(val key: String) : TextSpec() {
        override fun getText(context: Context): String = ResUtils.getString(context, key)
    }
}
