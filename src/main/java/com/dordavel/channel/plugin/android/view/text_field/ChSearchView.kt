/*
 * Wraps the inflated search text field in a custom view. The init block forwards each watched text
 * change to onTextChangeListener, and optional XML attributes set the hint key and resize the
 * leading icon. Callers either assign the listener or read getText.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import io.channel.plugin.android.base.view.BaseView

class ChSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyleAttr) {

    /**
     * Defaults to a no-op, so text changes that arrive before a caller assigns a listener are
     * dropped.
     */
    var onTextChangeListener: (String) -> Unit = {}

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener { s ->
            onTextChangeListener.invoke(s)
        }

        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ChSearchView)
                .run {
                    try {
                        binding.chTextFieldViewSearchKeyword.setHintTextKey(
                            getString(R.styleable.ChSearchView_ch_search_hintKey)
                        )
                        // When the attribute is absent, the size falls back to 20dp converted to
                        // pixels.
                        val dimenPxSize = getDimensionPixelSize(
                            R.styleable.ChSearchView_ch_search_iconSize,
                            Utils.dpToPx(context, 20f).toInt()
                        )

                        binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                            binding.chTextFieldViewSearchKeyword.compoundDrawablesRelative[0]?.apply {
                                mutate().setBounds(0, 0, dimenPxSize, dimenPxSize)
                            },
                            null, null, null
                        )
                    } finally {
                        // Releases the TypedArray even when reading an attribute throws.
                        recycle()
                    }
                }
        }
    }

    override fun initBinding(): ChPluginViewSearchBinding {
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun getText(): String? {
        return binding.chTextFieldViewSearchKeyword.text?.toString()
    }
}
