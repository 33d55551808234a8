/*
 * Maps a link button's color name to the text color and popup background selector used to draw it,
 * with Unknown as the fallback for names that match no variant.
 */
package com.dordavel.channel.plugin.android.enumerate

import androidx.annotation.ColorRes
import com.dordavel.channel.plugin.android.R
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.model.color.ColorSpec
import java.util.Locale

/**
 * colorVariant is the lowercase name that fromString matches against; only Unknown has null, which
 * is why a null input resolves to Unknown.
 */
internal enum class LinkButtonColor(
    private val colorVariant: String?,
    val textColorSpec: ColorSpec.Semantic,
    @ColorRes val popupBackgroundRes: Int
) {
    Cobalt(
        "cobalt",
        ColorSpec.Semantic(R.color.ch_bgtxt_cobalt_normal),
        R.color.ch_link_button_popup_cobalt_background_selector,
    ),
    Green(
        "green",
        ColorSpec.Semantic(R.color.ch_bgtxt_green_normal),
        R.color.ch_link_button_popup_green_background_selector,
    ),
    Orange(
        "orange",
        ColorSpec.Semantic(R.color.ch_bgtxt_orange_normal),
        R.color.ch_link_button_popup_orange_background_selector,
    ),
    Red(
        "red",
        ColorSpec.Semantic(R.color.ch_bgtxt_red_normal),
        R.color.ch_link_button_popup_red_background_selector,
    ),
    Pink(
        "pink",
        ColorSpec.Semantic(R.color.ch_bgtxt_pink_normal),
        R.color.ch_link_button_popup_pink_background_selector,
    ),
    Purple(
        "purple",
        ColorSpec.Semantic(R.color.ch_bgtxt_purple_normal),
        R.color.ch_link_button_popup_purple_background_selector,
    ),
    Black(
        "black",
        ColorSpec.Semantic(R.color.ch_bgtxt_absolute_black_dark),
        R.color.ch_link_button_popup_black_background_selector
    ),
    Unknown(
        null,
        ColorSpec.Semantic(R.color.ch_txt_black_darker),
        R.color.ch_link_button_popup_grey_background_selector,
    );

    companion object {

        /**
         * Lowercases the input with the device's default locale and compares it to each variant in
         * declaration order. For example, "Green" becomes "green" and matches Green, while an
         * unmatched name like "teal" makes find return null, so orElse is given Unknown.
         */
        @JvmStatic
        fun fromString(value: String?) =
            values().find { it.colorVariant == value?.lowercase(Locale.getDefault()) }.orElse(Unknown)
    }
}
