// Stands in for Channel.io's search text field: reports each text change and takes its hint by key.
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.dordavel.channel.plugin.android.util.ResUtils

class ChSearchEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatEditText(context, attrs) {
    fun setWatchedTextChangedListener(listener: (String) -> Unit) {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) = listener(s?.toString().orEmpty())
        })
    }

    fun setHintTextKey(key: String?) {
        hint = key?.let { ResUtils.getString(context, it) }
    }
}
